/*
 * Broadcast receiver that turns a connectivity change into one callback, where canRun is the
 * negation of EXTRA_NO_CONNECTIVITY.
 */
package app.weather.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

public class StateNotifier extends BroadcastReceiver {

    public interface Listener {
        void onStateChanged(boolean canRun);
    }

    final Listener listener;

    public StateNotifier(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the extra reads as false, so it counts as connected and canRun is
        // true.
        listener.onStateChanged(!intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
    }
}
