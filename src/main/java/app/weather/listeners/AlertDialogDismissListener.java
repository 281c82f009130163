/*
 * On click, dismisses the held AlertDialog and then finishes the UninstallPromptActivity, without
 * calling onConfirmed as the restart listener does.
 */
package app.weather.listeners;

import android.app.AlertDialog;
import android.view.View;

import app.theme.reunite.with.family.for1.thanksgiving.weather.UninstallPromptActivity;

public class AlertDialogDismissListener implements View.OnClickListener {

    final UninstallPromptActivity activity;
    final AlertDialog dialog;

    public AlertDialogDismissListener(UninstallPromptActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
