/*
 * Saves a package name under "package" in the private "recommend" preferences; apply writes to
 * disk in the background.
 */
package app.weather.listeners;

import android.content.Context;

public class PackageStore {

    public static void save(Context context, String packageName) {
        context.getSharedPreferences("recommend", Context.MODE_PRIVATE).edit().putString("package", packageName).apply();
    }
}
