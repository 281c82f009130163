/*
 * Process-wide singleton that reports preview pages being shown as "page=2" or "page=3" events. It
 * keeps the application context rather than the caller's, so a passed activity is not held after
 * it ends.
 */
package app.weather.listeners;

import android.content.Context;

public class PageTracker {

    private static PageTracker instance;

    final Context context;

    private PageTracker(Context context) {
        this.context = context;
    }

    public static synchronized PageTracker getInstance(Context context) {
        if (instance == null) {
            instance = new PageTracker(context.getApplicationContext());
        }
        return instance;
    }

    public void onSecondPageShown() {
        EventReporter.report(context, "page", "2");
    }

    public void onThirdPageShown() {
        EventReporter.report(context, "page", "3");
    }
}
