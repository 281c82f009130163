/*
 * Counts enabled widgets in the private "widgets" preferences under "enabled", and stops the
 * weather service when the count reaches zero.
 */
package app.weather.listeners;

import android.content.Context;
import android.util.Log;

import app.theme.reunite.with.family.for1.thanksgiving.weather.WeatherService;

public class WidgetUsageCounter {

    public static void widgetEnabled(Context context) {
        // Read-modify-write with no locking: the stored count plus one, for example 2 becomes 3,
        // saved asynchronously by apply.
        int enabledCount = context.getSharedPreferences("widgets", Context.MODE_PRIVATE).getInt("enabled", 0) + 1;
        context.getSharedPreferences("widgets", Context.MODE_PRIVATE).edit().putInt("enabled", enabledCount).apply();
        Log.i("WeatherService", "onWidgetEnabled count: " + enabledCount);
    }

    public static void widgetDisabled(Context context) {
        int enabledCount = context.getSharedPreferences("widgets", Context.MODE_PRIVATE).getInt("enabled", 0) - 1;
        Log.i("WeatherService", "onWidgetDisabled count: " + enabledCount);

        // Clamps at zero: a stored 1 becomes 0 and a stored 0 would become -1. Both are saved as 0
        // and both stop the service.
        if (enabledCount <= 0) {
            enabledCount = 0;
            WeatherService.stopWeatherService(context);
        }
        context.getSharedPreferences("widgets", Context.MODE_PRIVATE).edit().putInt("enabled", enabledCount).apply();
    }
}
