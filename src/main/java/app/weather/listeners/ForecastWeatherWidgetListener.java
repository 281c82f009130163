/*
 * Receives a forecast for WeatherWidgetProvider widgets. It caches a successful forecast through
 * WeatherCache and then sets SUCESSED. It sets FAILED on a library error or a connection error. In
 * all three cases it rebuilds the views and pushes them to the widgets, without a null check.
 */
package app.weather.listeners;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.reunite.with.family.for1.thanksgiving.weather.WeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.WeatherForecast;

public final class ForecastWeatherWidgetListener implements WeatherClient.ForecastWeatherEventListener {

    final Context context;

    public ForecastWeatherWidgetListener(Context context) {
        this.context = context;
    }


    @Override
    public  void onWeatherRetrieved(WeatherForecast forecast) {
        // Caching first means the following rebuild runs after the cache already holds this
        // forecast.
        WeatherCache.getInstance(context).saveForecast(forecast);
        WeatherWidgetProvider.setUpdateState(WeatherWidgetProvider.UpdateState.SUCESSED);
        RemoteViews remoteViews = WeatherWidgetProvider.buildRemoteViews(context);
        WeatherWidgetProvider.updateWidgets(context, remoteViews);
    }

    @Override
    public  void onWeatherError(WeatherLibException t) {
        WeatherWidgetProvider.setUpdateState(WeatherWidgetProvider.UpdateState.FAILED);
        RemoteViews remoteViews = WeatherWidgetProvider.buildRemoteViews(context);
        WeatherWidgetProvider.updateWidgets(context, remoteViews);
    }

    @Override
    public  void onConnectionError(Throwable t) {
        // A connection failure is recorded as FAILED, matching the library-error path above.
        WeatherWidgetProvider.setUpdateState(WeatherWidgetProvider.UpdateState.FAILED);
        RemoteViews remoteViews = WeatherWidgetProvider.buildRemoteViews(context);
        WeatherWidgetProvider.updateWidgets(context, remoteViews);
    }
}
