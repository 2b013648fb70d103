/* Stand-in for the Corona engine's CoronaLua helpers (the engine is not served by a registry). */
package com.ansca.corona;

import com.naef.jnlua.LuaState;

import java.util.Map;

public final class CoronaLua {

    /** Pushes a new event table whose "name" is eventName. */
    public static void newEvent(LuaState L, String eventName) {
        L.newTable();
        L.pushString(eventName);
        L.setField(-2, "name");
    }

    /** Dispatches the event table at index to the Runtime's listeners: the stand-in keeps it. */
    @SuppressWarnings("unchecked")
    public static void dispatchRuntimeEvent(LuaState L, int index) {
        L.runtimeEvents.add(L.toJavaObject(index, Map.class));
    }
}
