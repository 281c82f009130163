/*
 * Runnable that, on whichever thread runs it, passes its Worker to
 * BackgroundWeatherService.Worker.runTask.
 */
package app.weather.listeners;

import app.theme.reunite.with.family.for1.thanksgiving.weather.BackgroundWeatherService;

public class ServiceTaskRunnable implements Runnable {

    final BackgroundWeatherService.Worker task;

    public ServiceTaskRunnable(BackgroundWeatherService.Worker task) {
        this.task = task;
    }

    @Override
    public void run() {
        BackgroundWeatherService.Worker.runTask(task);
    }
}
