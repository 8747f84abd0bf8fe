/*
 * Stores the theme as a plain int under a single key. The save uses apply(), so the write reaches
 * disk asynchronously. The load returns R.style.AppTheme when nothing has been saved yet.
 */
package com.example.fresher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the chosen theme's style resource ID in the private "theme_prefs" file.
 */
public class ThemeUtils {
    private static final String PREFS_NAME = "theme_prefs";
    private static final String THEME_KEY = "theme_key";

    public static void saveThemePreference(Context context, int themeId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(THEME_KEY, themeId);
        editor.apply();
    }

    public static int loadThemePreference(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(THEME_KEY, R.style.AppTheme);
    }
}
