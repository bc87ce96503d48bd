/*
 * Calls the PlaceholderAPI plugin through reflection, with no compile-time reference to it, and
 * keeps a flag that only this package can set.
 */
package com.Brisavel.EasyPrefix;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.bukkit.entity.Player;

public class PlaceholderAPI {

    /**
     * setPlaceholder never checks this flag, so callers must read it through isEnabled themselves.
     */
    private static boolean enabled;

    public static String setPlaceholder(Player player, String input) {
        Class papi = Reflection.getClass("me.clip.placeholderapi", "PlaceholderAPI");

        try {
            // If the class lookup gave no class, this returns null, just as the reflection
            // failures below do.
            if (papi == null) {
                return null;
            }

            Method setPlaceholder = papi.getDeclaredMethod("setPlaceholders", Player.class, String.class);
            // The method is static, so the class object passed as receiver is ignored.
            return setPlaceholder.invoke(papi, player, input).toString();
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    static void setEnabled(boolean enabled) {
        PlaceholderAPI.enabled = enabled;
    }

}
