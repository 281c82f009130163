/*
 * Handles a city search result for the widgets of CityWeatherProvider. A found city chains into a
 * weather request using the first match's id, so the widgets are redrawn later by that request's
 * listener. An empty or null list, a weather error or a connection error instead redraws the
 * widgets at once from buildRemoteViews. Each path sets the shared update state before any views
 * are built.
 */
package app.weather.listeners;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.reunite.with.family.for1.thanksgiving.weather.CityWeatherProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.City;

import java.util.List;

public final class CityListProviderListener implements WeatherClient.CityEventListener {
    final Context context;

    public CityListProviderListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCityListRetrieved(List<City> cityList) {
        CityWeatherProvider.setUpdateState(CityWeatherProvider.UpdateState.SUCESSED);
        // Only the first city is used and further matches are ignored. With no match, the state
        // stays SUCESSED and the widgets are redrawn with no new weather.
        if (cityList != null && cityList.size() > 0) {
            CityWeatherProvider.requestWeather(context, cityList.get(0).getId());
        } else {
            RemoteViews remoteViews = CityWeatherProvider.buildRemoteViews(context);
            CityWeatherProvider.updateWidgets(context, remoteViews);
        }

    }

    @Override
    public void onWeatherError(WeatherLibException t) {
        // Weather and connection errors are handled alike: they mark the state FAILED and redraw.
        CityWeatherProvider.setUpdateState(CityWeatherProvider.UpdateState.FAILED);
        RemoteViews remoteViews = CityWeatherProvider.buildRemoteViews(context);
        CityWeatherProvider.updateWidgets(context, remoteViews);
    }

    @Override
    public void onConnectionError(Throwable t) {
        CityWeatherProvider.setUpdateState(CityWeatherProvider.UpdateState.FAILED);
        RemoteViews remoteViews = CityWeatherProvider.buildRemoteViews(context);
        CityWeatherProvider.updateWidgets(context, remoteViews);
    }
}
