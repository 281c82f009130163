/*
 * Robolectric tests of RecommendActivity against a local HTTP server that StubServer starts on
 * port 8080 with a package name, a button text and a message. open() starts the activity and idles
 * the main looper until a package is recorded or an "xlb" log appears. reported() checks
 * EventReporter's debug log. The cases cover a missing app that is prompted for, an installed app
 * that gets bound, and a null message or no server, where no prompt shows.
 */
package app.theme.reunite.with.family.for1.thanksgiving.weather;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.TextView;

import app.theme.R;
import app.weather.listeners.PromptDialog;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RecommendActivityTest {

    static final String TOOL = "com.example.tool";
    final Application app = RuntimeEnvironment.getApplication();
    HttpServer server;

    @After
    public void stopTheStandIn() {
        // The null check covers a test that failed before starting the server.
        if (server != null) {
            server.stop(0);
        }
    }

    RecommendActivity open() throws InterruptedException {
        RecommendActivity activity = Robolectric.setupActivity(RecommendActivity.class);
        // Waits at most 500 rounds of 10 ms, about five seconds. The HTTP answer arrives on
        // another thread and reaches the activity only when the main looper is idled.
        for (int i = 0; i < 500 && RecommendActivity.getRecommendedPackage(activity) == null && ShadowLog.getLogsForTag("xlb").isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    boolean reported(String event) {
        // Matches the exact "event=value" line that LogUtil writes at DEBUG level.
        return ShadowLog.getLogsForTag("EventReporter").contains(new ShadowLog.LogItem(Log.DEBUG, "EventReporter", event, null));
    }

    @Test
    public void aMissingAppIsPromptedAndThePagesReported() throws Exception {
        server = StubServer.start(8080, TOOL, "Get it", "Try this tool");
        RecommendActivity activity = open();
        PromptDialog prompt = RecommendActivity.getPromptDialog(activity);
        assertEquals("Try this tool", ((TextView) prompt.findViewById(R.id.prompt_message)).getText().toString());
        assertEquals("Get it", ((TextView) prompt.findViewById(R.id.prompt_confirm)).getText().toString());
        assertTrue(reported("open=0"));
        long shown = app.getSharedPreferences("prompt", Context.MODE_PRIVATE).getLong("shown", 0);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The alarm must fire exactly one day after the recorded show time, as
        // PromptHelper.scheduleNext computes it.
        assertEquals(shown + AlarmManager.INTERVAL_DAY, shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs());

        prompt.findViewById(R.id.prompt_confirm).performClick();
        assertFalse(prompt.isShowing());
        // Confirming dismisses the prompt and opens the store page for the served package.
        assertEquals("market://details?id=" + TOOL, shadowOf(activity).getNextStartedActivity().getDataString());

        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // Moving to the second and then the third page must report one page event each.
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        assertTrue(reported("page=2"));
        assertTrue(reported("page=3"));
    }

    @Test
    public void anInstalledAppIsBoundAndTheRetriesStopOnceConnected() throws Exception {
        server = StubServer.start(8080, TOOL, "Get it", "Try this tool");
        PackageInfo installed = new PackageInfo();
        installed.packageName = TOOL;
        shadowOf(app.getPackageManager()).installPackage(installed);
        // Marks TOOL as installed and gives bindService a binder for its component, so the bind
        // connects.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(TOOL, "Remote"), new Binder());
        RecommendActivity activity = open();
        assertTrue(reported("open=1"));
        assertNotNull(activity.remoteService);
        // Five more seconds of looper time would run any pending retry, yet the count must stay 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, RecommendActivity.getBindCount(activity));
    }

    @Test
    public void noTextOrNoAnswerShowsNoPromptAndBindingIsTriedThreeTimes() throws Exception {
        // A null message shows no prompt, but the package is still recorded.
        server = StubServer.start(8080, TOOL, "Get it", null);
        RecommendActivity activity = open();
        assertEquals(TOOL, RecommendActivity.getRecommendedPackage(activity));
        assertFalse(RecommendActivity.getPromptDialog(activity).isShowing());
        // Two seconds of looper time run two bind attempts, and five more bring the count to
        // three, where it stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, RecommendActivity.getBindCount(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(3, RecommendActivity.getBindCount(activity));

        // With the server stopped the request fails: no prompt shows, and an "xlb" log line
        // appears.
        server.stop(0);
        assertFalse(RecommendActivity.getPromptDialog(open()).isShowing());
        assertFalse(ShadowLog.getLogsForTag("xlb").isEmpty());
    }
}
