package app.weather.listeners;

import android.view.View;

import app.theme.reunite.with.family.for1.thanksgiving.weather.UninstallPromptActivity;

public class DialogFinishClickListener implements View.OnClickListener {

    final UninstallPromptActivity activity;
    final PromptDialog dialog;

    public DialogFinishClickListener(UninstallPromptActivity activity, PromptDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Closes the dialog and finishes the activity without calling onConfirmed, unlike the confirm
     * button.
     */
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
