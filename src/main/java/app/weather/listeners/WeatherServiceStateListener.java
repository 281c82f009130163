/*
 * On a state change, a service that can run prepares and then updates the weather, while one that
 * cannot run only refreshes its state.
 */
package app.weather.listeners;

import app.theme.reunite.with.family.for1.thanksgiving.weather.WeatherService;

public class WeatherServiceStateListener implements StateNotifier.Listener {

    final WeatherService service;

    public WeatherServiceStateListener(WeatherService service) {
        this.service = service;
    }

    @Override
    public void onStateChanged(boolean canRun) {
        if (canRun) {
            WeatherService.prepareUpdate(service);
            WeatherService.updateWeather(service);
        } else {
            WeatherService.refreshState(service);
        }
    }
}
