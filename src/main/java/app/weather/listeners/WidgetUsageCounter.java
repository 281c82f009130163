package app.weather.listeners;

import android.content.Context;
import android.util.Log;

import app.theme.reunite.with.family.for1.thanksgiving.weather.WeatherService;

public class WidgetUsageCounter {
    /**
     * Static, so the count lives per process and starts at zero again after a process restart.
     */
    private static int enabledCount = 0;

    public static void widgetEnabled(Context context) {
        enabledCount++;
        Log.i("cCwwAService", "onWidgetEnabled count: " + enabledCount);
    }

    public static void widgetDisabled(Context context) {
        enabledCount--;
        Log.i("cCwwAService", "onWidgetDisabled count: " + enabledCount);

        // Clamped at zero so an extra disable cannot make it negative; reaching zero stops the
        // service.
        if (enabledCount <= 0) {
            enabledCount = 0;
            WeatherService.stopWeatherService(context);
        }
    }
}
