/*
 * Confirm-button handler of the recommendation prompt. It closes the dialog, then opens the store
 * details page, through a market: URI, for the package RecommendActivity holds.
 */
package app.weather.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.theme.reunite.with.family.for1.thanksgiving.weather.RecommendActivity;

public class InstallClickListener implements View.OnClickListener {

    final RecommendActivity activity;
    final PromptDialog dialog;

    public InstallClickListener(RecommendActivity activity, PromptDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The package is read at click time, so it reflects whatever has been set on the activity
        // by then.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + RecommendActivity.getRecommendedPackage(activity))));
    }
}
