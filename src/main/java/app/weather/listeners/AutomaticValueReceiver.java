/*
 * Broadcast receiver tied to one WidgetConfigActivity. For the action "set_automatic_value" it
 * passes the "value" string extra to the activity, and it ignores any other action. The extra is
 * null when absent and is passed on unchanged.
 */
package app.weather.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.theme.reunite.with.family.for1.thanksgiving.weather.WidgetConfigActivity;

public class AutomaticValueReceiver extends BroadcastReceiver {

    final WidgetConfigActivity activity;

    public AutomaticValueReceiver(WidgetConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if("set_automatic_value".equals(intent.getAction())) {
            WidgetConfigActivity.setAutomaticValue(activity, intent.getStringExtra("value"));
        }
    }
}
