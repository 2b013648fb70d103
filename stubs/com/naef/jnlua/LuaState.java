/*
 * Stand-in for JNLua's LuaState (the Corona engine's Lua binding, not served by a registry): a plain
 * value stack with globals, no Lua interpreter. Tables are maps; every event dispatched to the
 * Runtime is kept, in order, in runtimeEvents.
 */
package com.naef.jnlua;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LuaState {

    /** Each event table dispatched to the Runtime, in order. */
    public final List<Map<String, Object>> runtimeEvents = new ArrayList<>();

    private final List<Object> stack = new ArrayList<>();
    private final Map<String, Object> globals = new HashMap<>();
    /** Stack position of argument 1 of the function being called. */
    private int base = 0;

    /** Positive indexes count the current function's arguments from 1, negative ones from the top. */
    private int position(int index) {
        return index > 0 ? base + index - 1 : stack.size() + index;
    }

    public String checkString(int index) {
        Object value = index > 0 && position(index) < stack.size() ? stack.get(position(index)) : null;
        if (!(value instanceof String)) {
            throw new IllegalArgumentException("bad argument #" + index + " (string expected, got " + value + ")");
        }
        return (String) value;
    }

    public String checkString(int index, String defaultValue) {
        return position(index) < stack.size() && stack.get(position(index)) != null ? checkString(index) : defaultValue;
    }

    public void pushString(String value) {
        stack.add(value);
    }

    public void pushJavaFunction(JavaFunction function) {
        stack.add(function);
    }

    public void newTable() {
        stack.add(new LinkedHashMap<String, Object>());
    }

    /** Sets table[key] = top value for the table at index, and pops the value. */
    @SuppressWarnings("unchecked")
    public void setField(int index, String key) {
        Map<String, Object> table = (Map<String, Object>) stack.get(position(index));
        table.put(key, stack.remove(stack.size() - 1));
    }

    public <T> T toJavaObject(int index, Class<T> type) {
        return type.cast(stack.get(position(index)));
    }

    public void pop(int count) {
        stack.subList(stack.size() - count, stack.size()).clear();
    }

    public void setGlobal(String name) {
        globals.put(name, stack.remove(stack.size() - 1));
    }

    public void getGlobal(String name) {
        stack.add(globals.get(name));
    }

    /** Calls the function below the top nargs values with them as its arguments; its results are dropped. */
    public void call(int nargs, int nresults) {
        int functionPosition = stack.size() - nargs - 1;
        JavaFunction function = (JavaFunction) stack.remove(functionPosition);
        if (function == null) {
            throw new IllegalStateException("attempt to call a nil value");
        }
        int callerBase = base;
        base = functionPosition;
        try {
            function.invoke(this);
        } finally {
            stack.subList(functionPosition, stack.size()).clear();
            base = callerBase;
        }
    }
}
