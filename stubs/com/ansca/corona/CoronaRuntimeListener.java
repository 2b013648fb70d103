/* Stand-in for the Corona engine's CoronaRuntimeListener (the engine is not served by a registry). */
package com.ansca.corona;

public interface CoronaRuntimeListener {
    void onLoaded(CoronaRuntime runtime);
}
