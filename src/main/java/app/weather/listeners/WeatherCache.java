/*
 * In-memory holder of the latest current weather and forecast. Listeners save fetched results here
 * and the widget providers draw from it. Both values are null until first saved and are lost when
 * the process ends.
 */
package app.weather.listeners;

import android.content.Context;

import com.survivingwithandroid.weather.lib.model.CurrentWeather;
import com.survivingwithandroid.weather.lib.model.WeatherForecast;

public class WeatherCache {

    private static WeatherCache instance;

    private CurrentWeather currentWeather;
    private WeatherForecast forecast;

    /**
     * The context is not used; every caller gets the same instance.
     */
    public static synchronized WeatherCache getInstance(Context context) {
        if (instance == null) {
            instance = new WeatherCache();
        }
        return instance;
    }

    public void saveCurrentWeather(CurrentWeather weather) {
        currentWeather = weather;
    }

    public void saveForecast(WeatherForecast forecast) {
        this.forecast = forecast;
    }

    public CurrentWeather getCurrentWeather() {
        return currentWeather;
    }

    public WeatherForecast getForecast() {
        return forecast;
    }
}
