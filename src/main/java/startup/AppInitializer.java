package startup;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the app's "SharedPref" preferences (first start flag, ad counters, policy link) and one
 * editor for them, opened at process start.
 */
public final class AppInitializer {
    public static SharedPreferences preferences;
    public static SharedPreferences config;
    public static SharedPreferences.Editor editor;

    private AppInitializer() {
    }

    public static void init(Context context) {
        preferences = context.getSharedPreferences("SharedPref", 0);
        config = preferences;
        editor = preferences.edit();
    }
}
