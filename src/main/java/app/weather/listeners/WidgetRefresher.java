/*
 * Redraws all three widget kinds, then asks WeatherService for fresh data.
 */
package app.weather.listeners;

import android.content.Context;
import android.content.Intent;

import app.theme.reunite.with.family.for1.thanksgiving.weather.CityWeatherProvider;
import app.theme.reunite.with.family.for1.thanksgiving.weather.ForecastWidgetProvider;
import app.theme.reunite.with.family.for1.thanksgiving.weather.WeatherService;
import app.theme.reunite.with.family.for1.thanksgiving.weather.WeatherWidgetProvider;

public class WidgetRefresher {

    public static void refresh(Context context) {
        // Redrawn from the cache first, so new settings show before the fetch returns.
        WeatherWidgetProvider.updateWidgets(context, WeatherWidgetProvider.buildRemoteViews(context));
        CityWeatherProvider.updateWidgets(context, CityWeatherProvider.buildRemoteViews(context));
        ForecastWidgetProvider.updateWidgets(context, ForecastWidgetProvider.buildRemoteViews(context));
        // Until then, widgets with nothing cached show the no-weather text, or the failure text if
        // their last state was FAILED.
        context.startService(new Intent(context, WeatherService.class));
    }
}
