/*
 * Records when the recommendation prompt was shown, and arms a one-shot alarm to open
 * RecommendActivity one day after that time.
 */
package app.weather.listeners;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.theme.reunite.with.family.for1.thanksgiving.weather.RecommendActivity;

public class PromptHelper {

    public static void markShown(Context context) {
        context.getSharedPreferences("prompt", Context.MODE_PRIVATE).edit().putLong("shown", System.currentTimeMillis()).apply();
    }

    public static void scheduleNext(Context context) {
        // With nothing recorded, now is used, so the alarm fires a day from this call. Example:
        // shown at 1,000 ms gives a trigger at 1,000 + 86,400,000 = 86,401,000 ms.
        long shown = context.getSharedPreferences("prompt", Context.MODE_PRIVATE).getLong("shown", System.currentTimeMillis());
        Intent intent = new Intent(context, RecommendActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // RTC does not wake the device. An equal PendingIntent replaces any earlier alarm, so at
        // most one is pending.
        PendingIntent next = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC, shown + AlarmManager.INTERVAL_DAY, next);
    }
}
