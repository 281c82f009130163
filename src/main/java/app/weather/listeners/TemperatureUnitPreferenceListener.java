/*
 * Toggles the widget temperature unit between Celsius and Fahrenheit on each preference click. It
 * updates the preference icon and the activity's unit, then writes the new unit to SettingsStore
 * through the content resolver.
 */
package app.weather.listeners;

import android.preference.Preference;

import app.theme.reunite.with.family.for1.thanksgiving.weather.WidgetConfigActivity;
import app.theme.weather.R;

public class TemperatureUnitPreferenceListener implements Preference.OnPreferenceClickListener {

    final WidgetConfigActivity activity;

    public TemperatureUnitPreferenceListener(WidgetConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Only an exact "C" switches to F. Any other value, including null, switches to C, so "F"
        // gives C.
        if("C".equals(WidgetConfigActivity.getTempUnit(activity))) {
            preference.setIcon(R.drawable.temp_unit_f);
            WidgetConfigActivity.setTempUnit(activity, "F");
        } else {
            preference.setIcon(R.drawable.temp_unit_c);
            WidgetConfigActivity.setTempUnit(activity, "C");
        }
        SettingsStore.setTemperatureUnit(activity.getContentResolver(), WidgetConfigActivity.getTempUnit(activity));

        // Returning true marks the click as handled.
        return true;
    }
}
