/*
 * Keeps RecommendActivity.remoteService in step with the binding. On connect it holds the
 * IRemoteService proxy built from the binder, and on disconnect it is cleared. The message
 * handler's retry loop reads that field for null to decide whether to bind again.
 */
package app.weather.listeners;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.theme.reunite.with.family.for1.thanksgiving.weather.RecommendActivity;

public class ActivityServiceConnection implements ServiceConnection {
    final RecommendActivity activity;

    public ActivityServiceConnection(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if (RecommendActivity.isDebug()) LogUtil.log("RecommendActivity", "onServiceDisconnected name  == " + name);
        activity.remoteService = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (RecommendActivity.isDebug()) LogUtil.log("RecommendActivity", "onServiceConnected name  == " + name);
        activity.remoteService = IRemoteService.Stub.asInterface(service);
    }
}
