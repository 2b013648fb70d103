package com.cydenia.utils;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaLua;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.naef.jnlua.LuaState;

import java.util.Map;

/**
 * Sends events from Java to the game's Lua code as Runtime events.
 */
public class BL_Events {

    /**
     * Hands the event to the Corona runtime's task dispatcher. The task, run by the runtime, builds
     * a Lua event table named by name with each field as a string, and dispatches it to Runtime's
     * listeners.
     */
    public static void sendRuntimeEvent(final String name, final Map<String, String> fields) {

        CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
        if (activity != null) {

            activity.getRuntimeTaskDispatcher().send(new CoronaRuntimeTask() {
                @Override
                public void executeUsing(CoronaRuntime runtime) {
                    LuaState luaState = runtime.getLuaState();
                    CoronaLua.newEvent(luaState, name);
                    for (Map.Entry<String, String> field : fields.entrySet()) {
                        luaState.pushString(field.getValue());
                        luaState.setField(-2, field.getKey());
                    }
                    CoronaLua.dispatchRuntimeEvent(luaState, -1);
                    luaState.pop(1);
                }
            });
        }
    }
}
