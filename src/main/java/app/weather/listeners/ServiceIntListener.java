/*
 * Value listener that asks the held WeatherService to update the weather whenever a value arrives;
 * the received interval is not used.
 */
package app.weather.listeners;

import app.theme.reunite.with.family.for1.thanksgiving.weather.WeatherService;

public class ServiceIntListener implements ValueNotifier.Listener {

    final WeatherService service;

    public ServiceIntListener(WeatherService service) {
        this.service = service;
    }

    @Override
    public void onValue(int interval) {
        WeatherService.updateWeather(service);
    }
}
