/*
 * Screen that offers to uninstall this app or to open a group page. handleAction shows a confirm
 * dialog whose buttons go to a restart listener and a finish listener. onConfirmed hands the app's
 * own package to the system uninstall screen. handleKey opens GROUP_LINK with a key appended, and
 * shows an alert when no app can open it.
 */
package app.theme.reunite.with.family.for1.thanksgiving.weather;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.theme.R;
import app.weather.listeners.ActivityActionClickListener;
import app.weather.listeners.ActivityRestartDialogListener;
import app.weather.listeners.AlertDialogDismissListener;
import app.weather.listeners.DialogFinishClickListener;
import app.weather.listeners.PromptDialog;
import app.weather.listeners.ResourceActionClickListener;

public class UninstallPromptActivity extends Activity {

    /**
     * Prefix only; handleKey appends the key as given, without encoding.
     */
    static final String GROUP_LINK = "https://qm.qq.com/cgi-bin/qm/qr?k=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uninstall_prompt);
        findViewById(R.id.uninstall).setOnClickListener(new ActivityActionClickListener(this));
        findViewById(R.id.join_group).setOnClickListener(new ResourceActionClickListener(this));
    }

    public void handleAction() {
        PromptDialog dialog = new PromptDialog(this);
        dialog.findViewById(R.id.prompt_confirm).setOnClickListener(new ActivityRestartDialogListener(this, dialog));
        // Replaces the dismiss-only listener that PromptDialog set on its cancel button.
        dialog.findViewById(R.id.prompt_cancel).setOnClickListener(new DialogFinishClickListener(this, dialog));
        // setContent fills both texts and also shows the dialog.
        dialog.setContent(getString(R.string.uninstall_question), getString(R.string.uninstall));
    }

    public void onConfirmed() {
        // ACTION_DELETE with a package: URI asks the system to show its uninstall confirmation for
        // this app.
        startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + getPackageName())));
    }

    public void handleKey(String key) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GROUP_LINK + key)));
        } catch (ActivityNotFoundException e) {
            AlertDialog dialog = new AlertDialog.Builder(this).setMessage(R.string.group_app_missing)
                    .setPositiveButton(android.R.string.ok, null).show();
            // The button exists only once the dialog shows.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new AlertDialogDismissListener(this, dialog));
        }
    }
}
