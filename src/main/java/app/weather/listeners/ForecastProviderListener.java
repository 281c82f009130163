/*
 * Receives a forecast for CityWeatherProvider widgets. On success the forecast goes into the
 * WeatherCache singleton before the state is set to SUCESSED and the widgets are redrawn. A
 * weather error and a connection error both set FAILED and redraw. Every path pushes the rebuilt
 * views without checking them for null.
 */
package app.weather.listeners;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.reunite.with.family.for1.thanksgiving.weather.CityWeatherProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.WeatherForecast;

public final class ForecastProviderListener implements WeatherClient.ForecastWeatherEventListener {

    final Context context;

    public ForecastProviderListener(Context context) {
        this.context = context;
    }


    @Override
    public  void onWeatherRetrieved(WeatherForecast forecast) {
        // Saved before the views are rebuilt, so the redraw runs after the cache holds the new
        // forecast.
        WeatherCache.getInstance(context).saveForecast(forecast);
        CityWeatherProvider.setUpdateState(CityWeatherProvider.UpdateState.SUCESSED);
        RemoteViews remoteViews = CityWeatherProvider.buildRemoteViews(context);
        CityWeatherProvider.updateWidgets(context, remoteViews);
    }

    @Override
    public  void onWeatherError(WeatherLibException t) {
        CityWeatherProvider.setUpdateState(CityWeatherProvider.UpdateState.FAILED);
        RemoteViews remoteViews = CityWeatherProvider.buildRemoteViews(context);
        CityWeatherProvider.updateWidgets(context, remoteViews);
    }

    @Override
    public  void onConnectionError(Throwable t) {
        // Unlike the current-weather listener, a connection failure here does change the state, to
        // FAILED.
        CityWeatherProvider.setUpdateState(CityWeatherProvider.UpdateState.FAILED);
        RemoteViews remoteViews = CityWeatherProvider.buildRemoteViews(context);
        CityWeatherProvider.updateWidgets(context, remoteViews);
    }
}
