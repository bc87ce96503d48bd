/*
 * Lets the plug-in test for another plug-in's class by name, without a compile-time reference to
 * it.
 */
package com.Brisavel.EasyPrefix;

public class Reflection {

    /**
     * Returns the class package.name, or null when the server has no such class.
     */
    public static Class<?> getClass(String packageName, String name) {
        try {
            // forName also runs the class's static initializers; linkage errors are not caught.
            return Class.forName(packageName + "." + name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
