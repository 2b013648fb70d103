/*
 * Stand-in for the Corona engine's CoronaActivity (the engine is not served by a registry): its
 * content is the overlay; on create it starts a runtime with a fresh LuaState.
 */
package com.ansca.corona;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.naef.jnlua.LuaState;

public class CoronaActivity extends Activity {
    private FrameLayout overlayView;
    private CoronaRuntimeTaskDispatcher runtimeTaskDispatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overlayView = new FrameLayout(this);
        setContentView(overlayView);
        CoronaRuntime runtime = new CoronaRuntime(new LuaState());
        runtimeTaskDispatcher = new CoronaRuntimeTaskDispatcher(runtime);
        CoronaEnvironment.start(this, runtime);
    }

    public FrameLayout getOverlayView() {
        return overlayView;
    }

    public CoronaRuntimeTaskDispatcher getRuntimeTaskDispatcher() {
        return runtimeTaskDispatcher;
    }
}
