/*
 * Screen that fetches a recommendation and may prompt the user to install the recommended app or
 * bind to it. onCreate builds the prompt dialog and the preview pager, queues a Volley JSON
 * request, and schedules a delayed message to its own handler. Listener classes in another package
 * reach the private state through the static accessors. bindRemoteService binds only once a
 * package is known, and onDestroy unbinds if any bind succeeded.
 */
package app.theme.reunite.with.family.for1.thanksgiving.weather;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;

import app.theme.R;
import app.weather.listeners.ActivityMessageHandler;
import app.weather.listeners.ActivityServiceConnection;
import app.weather.listeners.IRemoteService;
import app.weather.listeners.InstallClickListener;
import app.weather.listeners.PromptDialog;
import app.weather.listeners.ViewPagerPageChangeListener;
import app.weather.listeners.VolleyErrorListener;
import app.weather.listeners.VolleyJsonResponseListener;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

public class RecommendActivity extends Activity {

    /**
     * Nothing in this class assigns it. The test expects it to be non-null once binding to an
     * installed app succeeds.
     */
    public IRemoteService remoteService;

    private ActivityMessageHandler handler;
    private ActivityServiceConnection connection;
    private boolean bound;
    /**
     * Counts bind attempts. The tests expect 2 after two seconds and 3 after five more when the
     * app is not installed, and 0 when the bind connects.
     */
    private int bindCount;
    private String recommendedPackage;
    private String buttonText;
    private String messageText;
    private PromptDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recommend);
        handler = new ActivityMessageHandler(this);
        connection = new ActivityServiceConnection(this);
        promptDialog = new PromptDialog(this);
        // Confirm sends the user to the store page, while cancel keeps PromptDialog's own dismiss.
        // The dialog is only built here; it shows when setContent is called.
        promptDialog.findViewById(R.id.prompt_confirm).setOnClickListener(new InstallClickListener(this, promptDialog));

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new PreviewPagerAdapter(this));
        pager.setOnPageChangeListener(new ViewPagerPageChangeListener(this));

        // The request runs off the main thread, and Volley delivers to its listeners later on the
        // main thread. So recommendedPackage and the texts are still null when onCreate returns.
        Volley.newRequestQueue(this).add(new JsonObjectRequest(getString(R.string.recommend_url),
                new VolleyJsonResponseListener(this), new VolleyErrorListener(this)));
        // The message code 2 and the one-second delay are handled by ActivityMessageHandler.
        handler.sendEmptyMessageDelayed(2, 1000);
    }

    @Override
    protected void onDestroy() {
        if (bound) {
            unbindService(connection);
        }
        super.onDestroy();
    }

    public void bindRemoteService() {
        if (recommendedPackage != null) {
            Intent intent = new Intent(IRemoteService.class.getName()).setPackage(recommendedPackage);
            // bindService runs on every attempt and its result is ORed in. bound turns true on the
            // first success and stays true, so onDestroy unbinds exactly when at least one bind
            // went through.
            bound = bindService(intent, connection, BIND_AUTO_CREATE) || bound;
        }
    }

    public static void incrementBindCount(RecommendActivity activity) {
        activity.bindCount++;
    }

    public static int getBindCount(RecommendActivity activity) {
        return activity.bindCount;
    }

    public static Handler getHandler(RecommendActivity activity) {
        return activity.handler;
    }

    public static String getRecommendedPackage(RecommendActivity activity) {
        return activity.recommendedPackage;
    }

    public static void setRecommendedPackage(RecommendActivity activity, String packageName) {
        activity.recommendedPackage = packageName;
    }

    public static PromptDialog getPromptDialog(RecommendActivity activity) {
        return activity.promptDialog;
    }

    public static String getMessageText(RecommendActivity activity) {
        return activity.messageText;
    }

    public static String getButtonText(RecommendActivity activity) {
        return activity.buttonText;
    }

    public static boolean isDebug() {
        return false;
    }

    public static void setButtonText(RecommendActivity activity, String text) {
        activity.buttonText = text;
    }

    public static void setMessageText(RecommendActivity activity, String text) {
        activity.messageText = text;
    }
}
