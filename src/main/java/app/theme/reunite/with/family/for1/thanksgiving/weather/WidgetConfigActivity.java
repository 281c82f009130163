/*
 * Settings screen shown when a widget is placed, for the temperature unit and the city. It reads
 * both from system settings and shows them as the unit preference's icon and the "automatic"
 * summary. It also wires the unit click and save button listeners. A receiver for
 * "set_automatic_value" broadcasts lets another component deliver a city, which setAutomaticValue
 * stores and displays. The static accessors expose the widget id and the unit being edited.
 */
package app.theme.reunite.with.family.for1.thanksgiving.weather;

import android.appwidget.AppWidgetManager;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import app.theme.R;
import app.weather.listeners.AutomaticValueReceiver;
import app.weather.listeners.SaveWidgetClickListener;
import app.weather.listeners.SettingsStore;
import app.weather.listeners.TemperatureUnitPreferenceListener;

public class WidgetConfigActivity extends PreferenceActivity {

    private int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    private String tempUnit;
    private AutomaticValueReceiver automaticValueReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Leaving without saving cancels the widget being added.
        setResult(RESULT_CANCELED);
        // Stays INVALID_APPWIDGET_ID when the launching intent carries no widget id.
        appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        tempUnit = SettingsStore.getTemperatureUnit(getContentResolver());
        setContentView(R.layout.widget_config);
        addPreferencesFromResource(R.xml.widget_preferences);

        Preference unit = findPreference("temp_unit");
        // Only "F" selects the Fahrenheit icon; null or any other value shows Celsius, matching
        // formatTemperature.
        unit.setIcon("F".equals(tempUnit) ? R.drawable.temp_unit_f : R.drawable.temp_unit_c);
        unit.setOnPreferenceClickListener(new TemperatureUnitPreferenceListener(this));
        findPreference("automatic").setSummary(SettingsStore.getCity(getContentResolver()));
        findViewById(R.id.save).setOnClickListener(new SaveWidgetClickListener(this));

        automaticValueReceiver = new AutomaticValueReceiver(this);
        // Unregistered in onDestroy, so the receiver lives exactly as long as the activity.
        registerReceiver(automaticValueReceiver, new IntentFilter("set_automatic_value"));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(automaticValueReceiver);
        super.onDestroy();
    }

    public static int getAppWidgetId(WidgetConfigActivity activity) {
        return activity.appWidgetId;
    }

    public static String getTempUnit(WidgetConfigActivity activity) {
        return activity.tempUnit;
    }

    public static void setTempUnit(WidgetConfigActivity activity, String unit) {
        activity.tempUnit = unit;
    }

    public static void setAutomaticValue(WidgetConfigActivity activity, String city) {
        // The city goes to system settings, where the background worker reads it on its next run.
        SettingsStore.setCity(activity.getContentResolver(), city);
        activity.findPreference("automatic").setSummary(city);
    }
}
