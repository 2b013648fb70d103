/*
 * Stand-in for the Corona engine's CoronaRuntimeTaskDispatcher (the engine is not served by a
 * registry): runs each task with the runtime later on the main looper, where the engine would run
 * it on its own thread.
 */
package com.ansca.corona;

import android.os.Handler;
import android.os.Looper;

public class CoronaRuntimeTaskDispatcher {
    private final CoronaRuntime runtime;

    public CoronaRuntimeTaskDispatcher(CoronaRuntime runtime) {
        this.runtime = runtime;
    }

    public void send(CoronaRuntimeTask task) {
        new Handler(Looper.getMainLooper()).post(() -> task.executeUsing(runtime));
    }
}
