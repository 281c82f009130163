/*
 * Receives current conditions for WeatherWidgetProvider widgets. Success sets SUCESSED, caches the
 * weather through WeatherCache and redraws only if buildRemoteViews returns non-null views. A
 * library error sets FAILED and redraws. A connection error redraws without touching the update
 * state.
 */
package app.weather.listeners;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.reunite.with.family.for1.thanksgiving.weather.WeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.CurrentWeather;

public final class CurrentWeatherWidgetListener implements WeatherClient.WeatherEventListener {

    final Context context;

    public CurrentWeatherWidgetListener(Context context) {
        this.context = context;
    }


    @Override
    public void onWeatherRetrieved(CurrentWeather weather) {
        WeatherWidgetProvider.setUpdateState(WeatherWidgetProvider.UpdateState.SUCESSED);
        // The cache write comes before the views are built, so the rebuild runs after the cache
        // holds the new conditions.
        WeatherCache.getInstance(context).saveCurrentWeather(weather);
        RemoteViews remoteViews = WeatherWidgetProvider.buildRemoteViews(context);
        if(remoteViews != null) {
            WeatherWidgetProvider.updateWidgets(context,  remoteViews);
        }
    }

    @Override
    public void onWeatherError(WeatherLibException t) {
        WeatherWidgetProvider.setUpdateState(WeatherWidgetProvider.UpdateState.FAILED);
        RemoteViews remoteViews = WeatherWidgetProvider.buildRemoteViews(context);
        WeatherWidgetProvider.updateWidgets(context, remoteViews);
    }

    @Override
    public void onConnectionError(Throwable t) {
        // The update state is left unchanged, so it keeps the value set by the earlier step, such
        // as the city lookup.
        RemoteViews remoteViews = WeatherWidgetProvider.buildRemoteViews(context);
        WeatherWidgetProvider.updateWidgets(context, remoteViews);
    }
}
