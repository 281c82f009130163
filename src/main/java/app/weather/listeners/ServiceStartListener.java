/*
 * Start listener that asks the held WeatherService to update the weather each time onStart fires.
 */
package app.weather.listeners;

import app.theme.reunite.with.family.for1.thanksgiving.weather.WeatherService;

public class ServiceStartListener implements StartNotifier.Listener {

    final WeatherService service;

    public ServiceStartListener(WeatherService service) {
        this.service = service;
    }

    @Override
    public void onStart() {
        WeatherService.updateWeather(service);
    }
}
