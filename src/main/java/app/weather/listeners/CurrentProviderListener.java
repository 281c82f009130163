/*
 * Receives current conditions for CityWeatherProvider widgets. On success it marks the state
 * SUCESSED and writes the weather to the WeatherCache singleton, then redraws. A weather error
 * marks FAILED and redraws. A connection error only redraws, leaving the update state as it was.
 */
package app.weather.listeners;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.reunite.with.family.for1.thanksgiving.weather.CityWeatherProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.CurrentWeather;

public final class CurrentProviderListener implements WeatherClient.WeatherEventListener {

    final Context context;

    public CurrentProviderListener(Context context) {
        this.context = context;
    }


    @Override
    public void onWeatherRetrieved(CurrentWeather weather) {
        CityWeatherProvider.setUpdateState(CityWeatherProvider.UpdateState.SUCESSED);
        WeatherCache.getInstance(context).saveCurrentWeather(weather);
        RemoteViews remoteViews = CityWeatherProvider.buildRemoteViews(context);
        // Only this success path checks for null views before updating the widgets.
        if (remoteViews != null) {
            CityWeatherProvider.updateWidgets(context,  remoteViews);
        }
    }

    @Override
    public void onWeatherError(WeatherLibException t) {
        CityWeatherProvider.setUpdateState(CityWeatherProvider.UpdateState.FAILED);
        RemoteViews remoteViews = CityWeatherProvider.buildRemoteViews(context);
        CityWeatherProvider.updateWidgets(context, remoteViews);
    }

    @Override
    public void onConnectionError(Throwable t) {
        // No state change here, so the widgets show whatever update state was last set, for
        // example SUCESSED from the city lookup that started this request.
        RemoteViews remoteViews = CityWeatherProvider.buildRemoteViews(context);
        CityWeatherProvider.updateWidgets(context, remoteViews);
    }
}
