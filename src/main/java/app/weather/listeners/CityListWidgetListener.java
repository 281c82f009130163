/*
 * Receives a city search result on behalf of WeatherWidgetProvider. It stores the outcome in that
 * provider's shared update state first. A non-empty list then starts a weather request for the
 * first city's id, which defers the redraw to that request's listener. An empty or null list and
 * both kinds of error rebuild the views and push them to the widgets straight away.
 */
package app.weather.listeners;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.reunite.with.family.for1.thanksgiving.weather.WeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.City;

import java.util.List;

public final class CityListWidgetListener implements WeatherClient.CityEventListener {
    final Context context;

    public CityListWidgetListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCityListRetrieved(List<City> cityList) {
        WeatherWidgetProvider.setUpdateState(WeatherWidgetProvider.UpdateState.SUCESSED);
        // Matches after the first are dropped. A null or empty list is still treated as SUCESSED,
        // yet it produces a redraw with no new weather data.
        if (cityList != null && cityList.size() > 0) {
            WeatherWidgetProvider.requestWeather(context, cityList.get(0).getId());
        } else {
            RemoteViews remoteViews = WeatherWidgetProvider.buildRemoteViews(context);
            WeatherWidgetProvider.updateWidgets(context, remoteViews);
        }

    }

    @Override
    public void onWeatherError(WeatherLibException t) {
        // Library errors and connection failures both end as FAILED followed by an immediate
        // redraw.
        WeatherWidgetProvider.setUpdateState(WeatherWidgetProvider.UpdateState.FAILED);
        RemoteViews remoteViews = WeatherWidgetProvider.buildRemoteViews(context);
        WeatherWidgetProvider.updateWidgets(context, remoteViews);
    }

    @Override
    public void onConnectionError(Throwable t) {
        WeatherWidgetProvider.setUpdateState(WeatherWidgetProvider.UpdateState.FAILED);
        RemoteViews remoteViews = WeatherWidgetProvider.buildRemoteViews(context);
        WeatherWidgetProvider.updateWidgets(context, remoteViews);
    }
}
