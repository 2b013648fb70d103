package com.cydenia.cookiemakerdeluxe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The engine's part: the app starts from its manifest (its Application first), the Corona activity
 * loads the runtime, and Lua globals are called as a game's Lua script would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedApp {

    protected CoronaActivity activity;
    protected LuaState lua;

    @Before
    public void launch() {
        CoronaEnvironment.addRuntimeListener(runtime -> lua = runtime.getLuaState());
        activity = Robolectric.buildActivity(CoronaActivity.class).setup().get();
    }

    protected void call(String global, String... arguments) {
        lua.getGlobal(global);
        for (String argument : arguments) {
            lua.pushString(argument);
        }
        lua.call(arguments.length, 0);
    }

    /** Runs the main looper until nothing is left that is due, the runtime's tasks among it. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The "status" of each event that reached Lua, in order, leaving out any named in skipped. */
    protected List<String> statuses(String... skipped) {
        return lua.runtimeEvents.stream().map(event -> (String) event.get("status"))
                .filter(status -> !List.of(skipped).contains(status)).collect(Collectors.toList());
    }

    protected void clickAd(Dialog ad) {
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        idle();
    }

    protected Dialog latestAd() {
        return ShadowDialog.getLatestDialog();
    }
}
