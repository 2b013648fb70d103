/* Stand-in for the Corona engine's CoronaEnvironment (the engine is not served by a registry). */
package com.ansca.corona;

import java.util.ArrayList;
import java.util.List;

public final class CoronaEnvironment {
    private static final List<CoronaRuntimeListener> runtimeListeners = new ArrayList<>();
    private static CoronaActivity coronaActivity;

    public static void addRuntimeListener(CoronaRuntimeListener listener) {
        runtimeListeners.add(listener);
    }

    public static CoronaActivity getCoronaActivity() {
        return coronaActivity;
    }

    /** The engine's start: the activity becomes current and each listener hears that the runtime has loaded. */
    static void start(CoronaActivity activity, CoronaRuntime runtime) {
        coronaActivity = activity;
        for (CoronaRuntimeListener listener : new ArrayList<>(runtimeListeners)) {
            listener.onLoaded(runtime);
        }
    }
}
