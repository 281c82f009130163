/*
 * Renders the cached forecast as one "min/max" line per day for the forecast widget. It falls back
 * to the shared status texts when no forecast is cached or the last update state is FAILED.
 */
package app.theme.reunite.with.family.for1.thanksgiving.weather;

import android.content.Context;
import android.widget.RemoteViews;

import app.weather.listeners.WeatherCache;

import com.survivingwithandroid.weather.lib.model.DayForecast;
import com.survivingwithandroid.weather.lib.model.WeatherForecast;

public class ForecastWidgetProvider extends WeatherWidgetProvider {

    private static UpdateState updateState = UpdateState.SUCESSED;

    public static void setUpdateState(UpdateState state) {
        updateState = state;
    }

    public static RemoteViews buildRemoteViews(Context context) {
        WeatherForecast forecast = WeatherCache.getInstance(context).getForecast();
        String text = null;
        if (forecast != null) {
            text = "";
            for (DayForecast day : forecast.getForecast()) {
                // Example in Celsius: days with min 3.4 and max 10.6, then 1.5 and 7.2, give
                // "3°C/11°C\n2°C/7°C\n" before trimming.
                text += formatTemperature(context, day.forecastTemp.min) + "/" + formatTemperature(context, day.forecastTemp.max) + "\n";
            }
            // Trimming drops the trailing newline. An empty day list ends as "", which is not null
            // and so shows blank rather than the no-weather text.
            text = text.trim();
        }
        return buildRemoteViews(context, updateState, text);
    }

    public static void updateWidgets(Context context, RemoteViews views) {
        updateWidgets(context, ForecastWidgetProvider.class, views);
    }
}
