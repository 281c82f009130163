/*
 * Robolectric test of WidgetConfigActivity opened for one placed widget. Clicking the first
 * preference-screen item toggles the stored temperature unit between C and F and swaps that
 * preference's icon to match. A "set_automatic_value" broadcast stores its value as the city and
 * shows it as the "automatic" summary. Pressing save returns RESULT_OK with the widget id, redraws
 * the widget in the chosen unit and finishes the activity.
 */
package app.theme.reunite.with.family.for1.thanksgiving.weather;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.theme.R;
import app.weather.listeners.SettingsStore;
import app.weather.listeners.WeatherCache;

import com.survivingwithandroid.weather.lib.model.CurrentWeather;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetConfigActivityTest {

    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Clicks list position 0 and checks both the stored unit and the icon. Drawables are compared
     * by ConstantState because each getDrawable call can give a new object.
     */
    void clickUnit(WidgetConfigActivity activity, String unit, int icon) {
        activity.getPreferenceScreen().onItemClick(null, null, 0, 0);
        assertEquals(unit, SettingsStore.getTemperatureUnit(app.getContentResolver()));
        assertSame(app.getDrawable(icon).getConstantState(), activity.findPreference("temp_unit").getIcon().getConstantState());
    }

    @Test
    public void theUnitSwitchesTheCityIsTakenAndSaveRedrawsTheWidgets() {
        // These lines seed Celsius, a cached 21 Clear reading and a successful update state, so
        // the widget has weather to draw after save.
        SettingsStore.setTemperatureUnit(app.getContentResolver(), "C");
        CurrentWeather weather = new CurrentWeather();
        weather.weather.temperature.setTemp(21);
        weather.weather.currentCondition.setCondition("Clear");
        WeatherCache.getInstance(app).saveCurrentWeather(weather);
        WeatherWidgetProvider.setUpdateState(WeatherWidgetProvider.UpdateState.SUCESSED);
        int widget = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WeatherWidgetProvider.class, R.layout.widget);
        Intent intent = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget);
        WidgetConfigActivity activity = Robolectric.buildActivity(WidgetConfigActivity.class, intent).setup().get();
        // Starting from C, three clicks give F, C, F, which shows that each click toggles; the
        // unit ends on F.
        clickUnit(activity, "F", R.drawable.temp_unit_f);
        clickUnit(activity, "C", R.drawable.temp_unit_c);
        clickUnit(activity, "F", R.drawable.temp_unit_f);
        app.sendBroadcast(new Intent("set_automatic_value").putExtra("value", "Paris"));
        // Idling the main looper delivers the broadcast before the city is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Paris", SettingsStore.getCity(app.getContentResolver()));
        assertEquals("Paris", activity.findPreference("automatic").getSummary());

        activity.findViewById(R.id.save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(widget, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        // Worked example: the cached 21°C in Fahrenheit is 21 × 9/5 + 32 = 69.8, so the widget
        // showing 70 means the value is rounded, not truncated.
        assertEquals("70°F Clear", ((TextView) shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widget)).getText().toString());
        assertTrue(activity.isFinishing());
    }
}
