/*
 * Holds one permission name as a compile-time string constant.
 */
package com.cydenia.cookiemakerdeluxe;

public final class Manifest { 
  public final static class permission {
    /**
     * Value is the package name plus the permission.C2D_MESSAGE suffix.
     */
    public final static String C2D_MESSAGE="com.cydenia.cookiemakerdeluxe.permission.C2D_MESSAGE";
  }
}
