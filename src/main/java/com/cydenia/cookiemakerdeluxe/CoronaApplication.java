package com.cydenia.cookiemakerdeluxe;

import android.app.Application;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

/**
 * The app's Application. Once the Corona runtime has loaded, the Lua functions of this project are
 * registered as Lua globals under their names.
 */
public class CoronaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        CoronaEnvironment.addRuntimeListener(new CoronaRuntimeListener() {
            @Override
            public void onLoaded(CoronaRuntime runtime) {
                LuaState luaState = runtime.getLuaState();
                NamedJavaFunction[] functions = new NamedJavaFunction[] {
                        new AdmobLuaFunction(),
                        new AdmobInterstitialLuaFunction(),
                        new ChartboostLuaFunction()
                };
                for (NamedJavaFunction function : functions) {
                    luaState.pushJavaFunction(function);
                    luaState.setGlobal(function.getName());
                }
            }
        });
    }
}
