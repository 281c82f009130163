package app.weather.listeners;

import android.content.Context;

/**
 * Stands in for the analytics service, which is not part of this app: events are only logged.
 */
public class EventReporter {

    public static void report(Context context, String event, String value) {
        LogUtil.log("EventReporter", event + "=" + value);
    }
}
