/*
 * On click, dismisses the held PromptDialog, then runs the activity's onConfirmed step, then
 * finishes the activity.
 */
package app.weather.listeners;

import android.view.View;

import app.theme.reunite.with.family.for1.thanksgiving.weather.UninstallPromptActivity;

public class ActivityRestartDialogListener implements View.OnClickListener {

    final UninstallPromptActivity activity;
    final PromptDialog dialog;

    public ActivityRestartDialogListener(UninstallPromptActivity activity,  PromptDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.onConfirmed();
        activity.finish();
    }
}
