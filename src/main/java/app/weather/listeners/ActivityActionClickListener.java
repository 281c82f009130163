/*
 * Forwards a click on whatever view it is attached to by calling handleAction on the held
 * UninstallPromptActivity.
 */
package app.weather.listeners;

import android.view.View;

import app.theme.reunite.with.family.for1.thanksgiving.weather.UninstallPromptActivity;

public class ActivityActionClickListener implements View.OnClickListener {

    final UninstallPromptActivity activity;

    public ActivityActionClickListener(UninstallPromptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleAction();
    }
}
