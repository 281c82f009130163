/*
 * Dialog with a message, a confirm button and a cancel button. The constructor makes cancel
 * dismiss the dialog, and callers may replace that. The confirm button has no handler until a
 * caller sets one. setContent fills the message and confirm label and then shows the dialog.
 */
package app.weather.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.theme.R;

public class PromptDialog extends Dialog implements View.OnClickListener {

    public PromptDialog(Context context) {
        super(context);
        setContentView(R.layout.prompt_dialog);
        findViewById(R.id.prompt_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public void setContent(String message, String confirmText) {
        ((TextView) findViewById(R.id.prompt_message)).setText(message);
        ((TextView) findViewById(R.id.prompt_confirm)).setText(confirmText);
        show();
    }
}
