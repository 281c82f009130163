/*
 * Sticky service that keeps the widgets' weather fresh. Start intents without an "interval" extra
 * go to ServiceStartListener; those with one, as sent by the hourly alarm, go to
 * ServiceIntListener. A connectivity receiver passes network state to WeatherServiceStateListener.
 * The static helpers let those listeners queue a Worker, arm or cancel the alarm, and stop the
 * service. getWeatherClient shares one client across the process.
 */
package app.theme.reunite.with.family.for1.thanksgiving.weather;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.SystemClock;

import app.weather.listeners.ServiceIntListener;
import app.weather.listeners.ServiceStartListener;
import app.weather.listeners.StateNotifier;
import app.weather.listeners.WeatherServiceStateListener;

import com.survivingwithandroid.weather.lib.StandardHttpClient;
import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.WeatherConfig;
import com.survivingwithandroid.weather.lib.exception.WeatherProviderInstantiationException;
import com.survivingwithandroid.weather.lib.provider.openweathermap.OpenweathermapProviderType;

public class WeatherService extends BackgroundWeatherService {

    /**
     * One hour in milliseconds, 3,600,000, which fits in an int.
     */
    static final int UPDATE_INTERVAL = (int) AlarmManager.INTERVAL_HOUR;

    private static WeatherClient weatherClient;

    private ServiceStartListener startListener;
    private ServiceIntListener intListener;
    private StateNotifier stateNotifier;

    @Override
    public void onCreate() {
        super.onCreate();
        startListener = new ServiceStartListener(this);
        intListener = new ServiceIntListener(this);
        stateNotifier = new StateNotifier(new WeatherServiceStateListener(this));
        // Registered here and unregistered in onDestroy, before the parent quits the worker
        // thread.
        registerReceiver(stateNotifier, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(stateNotifier);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("interval")) {
            // hasExtra was checked first, so the default here is never used.
            intListener.onValue(intent.getIntExtra("interval", UPDATE_INTERVAL));
        } else {
            startListener.onStart();
        }
        // After the process is killed, START_STICKY restarts the service with a null intent, which
        // takes the start branch above.
        return START_STICKY;
    }

    public static void updateWeather(WeatherService service) {
        service.post(new Worker(service));
    }

    public static void prepareUpdate(WeatherService service) {
        // ELAPSED_REALTIME does not wake the device. The first run comes one interval from now,
        // then one every interval. Because updateIntent is equal each time, setting again replaces
        // the earlier alarm.
        alarmManager(service).setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + UPDATE_INTERVAL,
                UPDATE_INTERVAL, updateIntent(service));
    }

    public static void refreshState(WeatherService service) {
        // Offline: no update is due until the network is back.
        alarmManager(service).cancel(updateIntent(service));
    }

    public static void stopWeatherService(Context context) {
        context.stopService(new Intent(context, WeatherService.class));
    }

    public static synchronized WeatherClient getWeatherClient(Context context) {
        try {
            // Built once, with the application context so no activity or service is held. If
            // building throws, nothing is stored and the next call tries again.
            if (weatherClient == null) {
                weatherClient = new WeatherClient.ClientBuilder().attach(context.getApplicationContext()).httpClient(StandardHttpClient.class)
                        .provider(new OpenweathermapProviderType()).config(new WeatherConfig()).build();
            }
            return weatherClient;
        } catch (WeatherProviderInstantiationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static AlarmManager alarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent updateIntent(Context context) {
        Intent intent = new Intent(context, WeatherService.class).putExtra("interval", UPDATE_INTERVAL);
        // Uses the same request code and intent on every call, so the PendingIntent matches across
        // calls and refreshState cancels what prepareUpdate set.
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
