/*
 * Receives a forecast for ForecastWidgetProvider widgets. A success is written to the WeatherCache
 * singleton and marked SUCESSED. A library error or connection error is marked FAILED. Every
 * outcome ends by rebuilding that provider's views and pushing them to its widgets, with no null
 * check on the rebuilt views.
 */
package app.weather.listeners;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.reunite.with.family.for1.thanksgiving.weather.ForecastWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.WeatherForecast;

public final class ForecastWidgetListener implements WeatherClient.ForecastWeatherEventListener {

    final Context context;

    public ForecastWidgetListener(Context context) {
        this.context = context;
    }


    @Override
    public  void onWeatherRetrieved(WeatherForecast forecast) {
        // The cache write precedes the state change and redraw, so the rebuild runs after the
        // cache holds the new forecast.
        WeatherCache.getInstance(context).saveForecast(forecast);
        ForecastWidgetProvider.setUpdateState(ForecastWidgetProvider.UpdateState.SUCESSED);
        RemoteViews remoteViews = ForecastWidgetProvider.buildRemoteViews(context);
        ForecastWidgetProvider.updateWidgets(context, remoteViews);
    }

    @Override
    public  void onWeatherError(WeatherLibException t) {
        ForecastWidgetProvider.setUpdateState(ForecastWidgetProvider.UpdateState.FAILED);
        RemoteViews remoteViews = ForecastWidgetProvider.buildRemoteViews(context);
        ForecastWidgetProvider.updateWidgets(context, remoteViews);
    }

    @Override
    public  void onConnectionError(Throwable t) {
        // Connection errors are treated the same as library errors here.
        ForecastWidgetProvider.setUpdateState(ForecastWidgetProvider.UpdateState.FAILED);
        RemoteViews remoteViews = ForecastWidgetProvider.buildRemoteViews(context);
        ForecastWidgetProvider.updateWidgets(context, remoteViews);
    }
}
