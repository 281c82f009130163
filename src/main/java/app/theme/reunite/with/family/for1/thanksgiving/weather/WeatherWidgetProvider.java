/*
 * Base widget provider holding the code shared by all three weather widgets; it is also the plain
 * current-weather widget itself. An update broadcast only starts WeatherService. Fetched data
 * reaches the screen later, when listeners store it in WeatherCache and call buildRemoteViews and
 * updateWidgets. The static helpers format temperatures in the stored unit, pick the status text,
 * and push one RemoteViews to every instance of a provider class.
 */
package app.theme.reunite.with.family.for1.thanksgiving.weather;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import app.theme.R;
import app.weather.listeners.CurrentWeatherWidgetListener;
import app.weather.listeners.ForecastWeatherWidgetListener;
import app.weather.listeners.ForecastWidgetListener;
import app.weather.listeners.SettingsStore;
import app.weather.listeners.WeatherCache;
import app.weather.listeners.WidgetUsageCounter;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.model.CurrentWeather;

public class WeatherWidgetProvider extends AppWidgetProvider {

    public enum UpdateState { SUCESSED, FAILED }

    /**
     * Only this class's buildRemoteViews reads it; each subclass keeps its own copy.
     */
    private static UpdateState updateState = UpdateState.SUCESSED;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Widget ids are ignored; each update just starts the service, and a running service
        // receives another start command.
        context.startService(new Intent(context, WeatherService.class));
    }

    @Override
    public void onEnabled(Context context) {
        // Called when the first instance of this provider is placed, as onDisabled is when the
        // last one is removed.
        WidgetUsageCounter.widgetEnabled(context);
    }

    @Override
    public void onDisabled(Context context) {
        WidgetUsageCounter.widgetDisabled(context);
    }

    public static void setUpdateState(UpdateState state) {
        updateState = state;
    }

    public static void requestWeather(Context context, String cityId) {
        WeatherClient client = WeatherService.getWeatherClient(context);
        client.getCurrentCondition(cityId, new CurrentWeatherWidgetListener(context));
        client.getForecastWeather(cityId, new ForecastWeatherWidgetListener(context));
        // Two forecast requests go out with different listeners, so each call fetches the forecast
        // twice.
        client.getForecastWeather(cityId, new ForecastWidgetListener(context));
    }

    public static RemoteViews buildRemoteViews(Context context) {
        CurrentWeather weather = WeatherCache.getInstance(context).getCurrentWeather();
        return buildRemoteViews(context, updateState, weather == null ? null : describe(context, weather));
    }

    public static void updateWidgets(Context context, RemoteViews views) {
        updateWidgets(context, WeatherWidgetProvider.class, views);
    }

    static String describe(Context context, CurrentWeather weather) {
        return formatTemperature(context, weather.weather.temperature.getTemp()) + " " + weather.weather.currentCondition.getCondition();
    }

    static String formatTemperature(Context context, float celsius) {
        // The library answers in Celsius; the unit only changes what is shown.
        if ("F".equals(SettingsStore.getTemperatureUnit(context.getContentResolver()))) {
            // Example: 20°C gives 20*9/5+32 = 68, shown as "68°F". Any other stored value, null
            // included, shows Celsius.
            return Math.round(celsius * 9 / 5 + 32) + "°F";
        }
        // Math.round rounds halves up: 12.5 gives 13, and -2.5 gives -2.
        return Math.round(celsius) + "°C";
    }

    static RemoteViews buildRemoteViews(Context context, UpdateState state, String text) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
        // FAILED wins over any text, so cached weather stays hidden until the state is set back.
        if (state == UpdateState.FAILED) {
            text = context.getString(R.string.update_failed);
        } else if (text == null) {
            text = context.getString(R.string.no_weather);
        }
        views.setTextViewText(R.id.widget_text, text);
        return views;
    }

    static void updateWidgets(Context context, Class provider, RemoteViews views) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Every instance gets the same views. With no instances placed, the id array is empty and
        // nothing is updated.
        manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(context, provider)), views);
    }
}
