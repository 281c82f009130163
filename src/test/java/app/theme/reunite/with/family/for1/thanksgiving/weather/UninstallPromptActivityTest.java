/*
 * Robolectric tests of UninstallPromptActivity. Clicking the uninstall view opens a prompt.
 * Confirming starts an ACTION_DELETE intent for this app's package, cancelling starts nothing, and
 * both answers close the prompt and finish the activity. The join-group view starts an ACTION_VIEW
 * intent whose data ends with a string resource. When no activity can take that intent, an alert
 * shows instead, and only its positive button finishes the activity.
 */
package app.theme.reunite.with.family.for1.thanksgiving.weather;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import app.theme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UninstallPromptActivityTest {

    /**
     * Opens the prompt through the uninstall view and takes the latest dialog Robolectric
     * recorded. It then checks that the given button both dismisses the prompt and finishes the
     * activity, leaving callers to inspect what was started.
     */
    void answerPrompt(UninstallPromptActivity activity, int button) {
        activity.findViewById(R.id.uninstall).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(button).performClick();
        assertFalse(prompt.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmingDeletesThisPackageAndCancellingOnlyFinishes() {
        UninstallPromptActivity activity = Robolectric.setupActivity(UninstallPromptActivity.class);
        answerPrompt(activity, R.id.prompt_confirm);
        // getNextStartedActivity takes the next intent from this activity's own queue of started
        // activities.
        Intent delete = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:app.theme", delete.getDataString());

        // A fresh activity keeps the confirm path's finishing state and started intent from
        // leaking into the cancel check.
        UninstallPromptActivity cancelled = Robolectric.setupActivity(UninstallPromptActivity.class);
        answerPrompt(cancelled, R.id.prompt_cancel);
        // Null here proves that cancelling started no activity at all.
        assertNull(shadowOf(cancelled).getNextStartedActivity());
    }

    @Test
    public void joiningOpensTheGroupLinkOrSaysNoAppCan() {
        UninstallPromptActivity activity = Robolectric.setupActivity(UninstallPromptActivity.class);
        activity.findViewById(R.id.join_group).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith(activity.getString(R.string.intrnal_uninstall_QQ_q_key)));

        // With checkActivities on, Robolectric resolves started intents against the activities it
        // knows. Nothing matches the view intent, so the second click takes the no-app path and
        // shows an alert.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.join_group).performClick();
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Showing the alert does not by itself finish the activity.
        assertFalse(activity.isFinishing());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(alert.isShowing());
        assertTrue(activity.isFinishing());
    }
}
