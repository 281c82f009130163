/*
 * Gives a started service a private background thread and queues weather work on it. onCreate
 * starts a HandlerThread and binds a Handler to its looper. post wraps a Worker in a
 * ServiceTaskRunnable and queues it, and onDestroy quits the looper. Queued work runs one task at
 * a time in posting order, so post is usable only between onCreate and onDestroy.
 */
package app.theme.reunite.with.family.for1.thanksgiving.weather;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import app.weather.listeners.CityListProviderListener;
import app.weather.listeners.CityListWidgetListener;
import app.weather.listeners.ServiceTaskRunnable;
import app.weather.listeners.SettingsStore;

import com.survivingwithandroid.weather.lib.WeatherClient;

/**
 * Runs its workers on a thread of its own, since the weather client blocks.
 */
public abstract class BackgroundWeatherService extends Service {

    private HandlerThread thread;
    private Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        thread = new HandlerThread("BackgroundWeatherService");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    @Override
    public void onDestroy() {
        // Looper.quit drops messages still queued, so workers posted but not yet started never
        // run.
        thread.quit();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service runs only through startService.
        return null;
    }

    protected void post(Worker worker) {
        handler.post(new ServiceTaskRunnable(worker));
    }

    public static class Worker {

        final Context context;

        public Worker(Context context) {
            this.context = context;
        }

        /**
         * Reads the city from system settings, and fetches nothing when none is stored. Otherwise
         * it sends two searches for the same name through the shared client, one answered to a
         * widget listener and one to a provider listener.
         */
        public static void runTask(Worker worker) {
            String city = SettingsStore.getCity(worker.context.getContentResolver());
            if (city != null) {
                WeatherClient client = WeatherService.getWeatherClient(worker.context);
                client.searchCity(city, new CityListWidgetListener(worker.context));
                client.searchCity(city, new CityListProviderListener(worker.context));
            }
        }
    }
}
