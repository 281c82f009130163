/*
 * On click, reads a string resource through the activity's resources and passes it to handleKey.
 * The lookup runs on each click, so it follows the current configuration.
 */
package app.weather.listeners;

import android.view.View;

import app.theme.R;
import app.theme.reunite.with.family.for1.thanksgiving.weather.UninstallPromptActivity;

public class ResourceActionClickListener implements View.OnClickListener {

    final UninstallPromptActivity activity;

    public ResourceActionClickListener(UninstallPromptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String key = activity.getResources().getString(R.string.intrnal_uninstall_QQ_q_key);
        activity.handleKey(key);
    }
}
