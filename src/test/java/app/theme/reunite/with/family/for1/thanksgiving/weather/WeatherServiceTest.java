/*
 * Robolectric tests of WeatherService and the three widget providers. The JVM's HTTP proxy is
 * pointed at a local HttpServer that answers from a fixed city table. Before each test, the shared
 * weather cache is emptied and one widget of each provider type is placed. start runs a single
 * service command, drains every looper so that fetching and widget redraws finish, then destroys
 * the service, and shown reads a widget's text. The tests cover a full update, a missing or
 * unknown city, an unreachable server, alarm handling on connectivity broadcasts, and stopping the
 * service when widgets are disabled.
 */
package app.theme.reunite.with.family.for1.thanksgiving.weather;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import app.theme.R;
import app.weather.listeners.SettingsStore;
import app.weather.listeners.WeatherCache;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherServiceTest {

    final Application app = RuntimeEnvironment.getApplication();
    HttpServer server;
    /**
     * Widget ids are kept in the order of the providers array: 0 is the weather widget, 1 the city
     * widget and 2 the forecast widget. shown takes that index.
     */
    int[] widgets = new int[3];

    @Before
    public void placeWidgets() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the proxy setting. With
        // every field null, the recommendation body is "{}".
        server = StubServer.start(0, null, null, null);
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        // The cache outlives a test, as the process does.
        WeatherCache.getInstance(app).saveCurrentWeather(null);
        WeatherCache.getInstance(app).saveForecast(null);
        Class[] providers = {WeatherWidgetProvider.class, CityWeatherProvider.class, ForecastWidgetProvider.class};
        for (int i = 0; i < 3; i++) {
            widgets[i] = shadowOf(AppWidgetManager.getInstance(app)).createWidget(providers[i], R.layout.widget);
        }
    }

    @After
    public void stopTheStandIn() {
        server.stop(0);
    }

    /**
     * The cast assumes the view built from R.layout.widget is a single TextView.
     */
    String shown(int widget) {
        return ((TextView) shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgets[widget])).getText().toString();
    }

    void start(Intent intent) {
        // Flags 0 and start id 1 stand for one ordinary start of the service.
        ServiceController<WeatherService> service = Robolectric.buildService(WeatherService.class, intent).create().startCommand(0, 1);
        // Idling every looper, not only the main one, lets work posted on other threads' loopers
        // run before the widgets are read.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        service.destroy();
    }

    @Test
    public void anAlarmStartFillsAllThreeWidgetsWithTheStoredCity() {
        SettingsStore.setCity(app.getContentResolver(), "Paris");
        // Worked example: the server's Paris row gives 21 and Clear, so widget 0 shows "21°C
        // Clear" and the city widget adds the name above it. The forecast widget lists the row's
        // min/max pairs 14/22, 13/20 and 11/18, one day per line.
        start(new Intent().putExtra("interval", 1));
        assertEquals("21°C Clear", shown(0));
        assertEquals("Paris\n21°C Clear", shown(1));
        assertEquals("14°C/22°C\n13°C/20°C\n11°C/18°C", shown(2));
    }

    @Test
    public void noCityFetchesNothingAnUnknownOneNoWeatherAndAFailedLookupFails() {
        // Atlantis matches no row in the server's table, so no weather is found and the city
        // widget keeps its empty-state text.
        SettingsStore.setCity(app.getContentResolver(), "Atlantis");
        start(new Intent());
        assertEquals("No weather yet", shown(1));

        // Once the server is stopped, requests fail. With no city, nothing is fetched and the text
        // stays "No weather yet". With Paris, the failed fetch shows "Update failed" on both
        // widgets.
        server.stop(0);
        SettingsStore.setCity(app.getContentResolver(), null);
        start(new Intent());
        assertEquals("No weather yet", shown(0));
        SettingsStore.setCity(app.getContentResolver(), "Paris");
        start(new Intent());
        assertEquals("Update failed", shown(0));
        assertEquals("Update failed", shown(1));
    }

    @Test
    public void connectivitySetsTheUpdateAlarmAndItsLossCancelsIt() {
        // The service is created but never sent a start command, so the broadcasts below reach it
        // through what onCreate registers.
        ServiceController<WeatherService> service = Robolectric.buildService(WeatherService.class).create();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // A sent broadcast waits on the main looper until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(alarms.getNextScheduledAlarm());

        // EXTRA_NO_CONNECTIVITY set to true marks lost connectivity, and the test expects the
        // alarm scheduled above to be cancelled.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(alarms.getNextScheduledAlarm());
        service.destroy();
    }

    @Test
    public void theServiceStopsOnlyWhenTheLastWidgetIsDisabled() {
        WeatherWidgetProvider provider = new WeatherWidgetProvider();
        // Placing the first widget type enabled it; this is the second.
        provider.onEnabled(app);
        provider.onDisabled(app);
        // After two enables, one disable leaves a widget type enabled, so no service is stopped
        // yet.
        assertNull(shadowOf(app).getNextStoppedService());
        provider.onDisabled(app);
        // The second disable leaves none, and the stopped service is identified by its component.
        assertEquals(new ComponentName(app, WeatherService.class), shadowOf(app).getNextStoppedService().getComponent());
    }
}
