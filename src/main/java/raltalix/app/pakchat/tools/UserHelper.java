/*
 * Reads and writes the user's chat name in a private preferences file, always reached through the
 * application context.
 */
package raltalix.app.pakchat.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's chat name, kept under "userName" in the "settings" preferences.
 */
public final class UserHelper {
    private static final String USER_NAME = "userName";

    private UserHelper() {
    }

    public static SharedPreferences getSharedPrefs(Context context) {
        // Because of the application context, every Activity or Service caller gets the same file,
        // and MODE_PRIVATE keeps it to this app.
        return context.getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static String getUserName(Context context) {
        return getUserName(getSharedPrefs(context));
    }

    public static String getUserName(SharedPreferences sharedPrefs) {
        // Gives null when no name was ever saved, and also after null was saved, because putString
        // with null removes the key.
        return sharedPrefs.getString(USER_NAME, null);
    }

    public static void setUserName(Context context, String userName) {
        // apply writes to disk asynchronously, but the next getString sees the new value at once.
        getSharedPrefs(context).edit().putString(USER_NAME, userName).apply();
    }
}
