package coder.mylibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings in one SharedPreferences file. Every value is stored as its text (null as "null"),
 * and read back as that String.
 */
public class SPUtil {
    private static final String FILE = "settings";

    public static void put(Context context, String key, Object value) {
        // Numbers and booleans become text. Reading them back gives a String, so parse it
        // yourself.
        preferences(context).edit().putString(key, String.valueOf(value)).apply();
    }

    /**
     * The stored String, or defaultValue itself when the key was never stored.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        String value = preferences(context).getString(key, null);
        // Only a missing key yields defaultValue. A stored null comes back as the text "null".
        return value == null ? defaultValue : value;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
