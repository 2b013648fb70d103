/* Stand-in for JNLua's JavaFunction (the Corona engine's Lua binding, not served by a registry). */
package com.naef.jnlua;

public interface JavaFunction {
    int invoke(LuaState luaState);
}
