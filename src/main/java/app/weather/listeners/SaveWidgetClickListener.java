/*
 * Completes widget configuration when the save view is clicked.
 */
package app.weather.listeners;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import app.theme.reunite.with.family.for1.thanksgiving.weather.WidgetConfigActivity;

public class SaveWidgetClickListener implements View.OnClickListener {

    final WidgetConfigActivity activity;
    public SaveWidgetClickListener(WidgetConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The result intent carries the widget id, as an app-widget configuration activity's
        // RESULT_OK result is expected to.
        Intent resultValue = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, WidgetConfigActivity.getAppWidgetId(activity));
        activity.setResult(Activity.RESULT_OK,resultValue);

        // Refreshes through the application context, which outlives the activity finished on the
        // next line.
        WidgetRefresher.refresh(activity.getApplication());
        activity.finish();
    }
}
