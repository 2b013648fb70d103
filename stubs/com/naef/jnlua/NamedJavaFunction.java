/* Stand-in for JNLua's NamedJavaFunction (the Corona engine's Lua binding, not served by a registry). */
package com.naef.jnlua;

public interface NamedJavaFunction extends JavaFunction {
    String getName();
}
