/*
 * Builds and pushes the city widget, whose text is the cached city name above its temperature and
 * condition. requestWeather starts current and forecast fetches whose listeners fill the cache.
 * buildRemoteViews reads that cache, and updateWidgets sends the views to every instance of this
 * provider.
 */
package app.theme.reunite.with.family.for1.thanksgiving.weather;

import android.content.Context;
import android.widget.RemoteViews;

import app.weather.listeners.CurrentProviderListener;
import app.weather.listeners.ForecastProviderListener;
import app.weather.listeners.WeatherCache;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.model.CurrentWeather;

public class CityWeatherProvider extends WeatherWidgetProvider {

    /**
     * Static and separate from the parent's field of the same name, so setting it here changes
     * only this widget's state.
     */
    private static UpdateState updateState = UpdateState.SUCESSED;

    public static void setUpdateState(UpdateState state) {
        updateState = state;
    }

    public static void requestWeather(Context context, String cityId) {
        WeatherClient client = WeatherService.getWeatherClient(context);
        client.getCurrentCondition(cityId, new CurrentProviderListener(context));
        client.getForecastWeather(cityId, new ForecastProviderListener(context));
    }

    public static RemoteViews buildRemoteViews(Context context) {
        CurrentWeather weather = WeatherCache.getInstance(context).getCurrentWeather();
        // Example: cached city Paris at 12°C with condition Clouds gives "Paris", then "12°C
        // Clouds" on the next line. With nothing cached, null makes the shared builder show the
        // no-weather text.
        return buildRemoteViews(context, updateState, weather == null ? null : weather.weather.location.getCity() + "\n" + describe(context, weather));
    }

    public static void updateWidgets(Context context, RemoteViews views) {
        updateWidgets(context, CityWeatherProvider.class, views);
    }
}
