/* Stand-in for the Corona engine's CoronaRuntimeTask (the engine is not served by a registry). */
package com.ansca.corona;

public interface CoronaRuntimeTask {
    void executeUsing(CoronaRuntime runtime);
}
