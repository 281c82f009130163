/*
 * Reads and writes the temperature unit and the city as strings in Settings.System, under
 * "temp_unit" and "city". Getters return null for a key never written; the widget code treats that
 * as Celsius and as no city.
 */
package app.weather.listeners;

import android.content.ContentResolver;
import android.provider.Settings;

public class SettingsStore {

    public static void setTemperatureUnit(ContentResolver resolver, String unit) {
        Settings.System.putString(resolver, "temp_unit", unit);
    }

    public static String getTemperatureUnit(ContentResolver resolver) {
        return Settings.System.getString(resolver, "temp_unit");
    }

    public static void setCity(ContentResolver resolver, String city) {
        Settings.System.putString(resolver, "city", city);
    }

    public static String getCity(ContentResolver resolver) {
        return Settings.System.getString(resolver, "city");
    }
}
