/*
 * Runs on the message loop for RecommendActivity and acts on two message codes, ignoring any
 * other. Code 2 retries binding the remote service with a one-second delay between tries. Code 4
 * is posted once recommendation data has been stored, and it branches on whether the recommended
 * package is installed.
 */
package app.weather.listeners;

import android.os.Handler;
import android.os.Message;

import app.theme.reunite.with.family.for1.thanksgiving.weather.RecommendActivity;

public class ActivityMessageHandler extends Handler {

    final RecommendActivity activity;

    public ActivityMessageHandler(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 2: {
                // retry binding the remote service, at most 3 times
                if(activity.remoteService == null) {
                    activity.bindRemoteService();
                    RecommendActivity.incrementBindCount(activity);
                    // The count is incremented before this check, so starting from zero the
                    // message reposts itself after counts 1 and 2 and stops at 3. Once the service
                    // connection sets remoteService, the pending message finds it non-null and
                    // does not repost.
                    if(RecommendActivity.getBindCount(activity) < 3) {
                        RecommendActivity.getHandler(activity).sendEmptyMessageDelayed(2, 1000);
                    }
                }
                break;
            }

            case 4: {
                // Not installed: fill the dialog with the stored message and button text, report
                // "open" with "0", then record the showing and schedule the next one. Installed:
                // report "1" and bind only if not already bound.
                if(!PackageUtil.isInstalled(activity, RecommendActivity.getRecommendedPackage(activity))) {
                    RecommendActivity.getPromptDialog(activity).setContent(RecommendActivity.getMessageText(activity),RecommendActivity.getButtonText(activity));
                    EventReporter.report(activity, "open","0");
                    PromptHelper.markShown(activity);
                    PromptHelper.scheduleNext(activity);
                } else {
                    EventReporter.report(activity, "open","1");
                    if(activity.remoteService == null) {
                        activity.bindRemoteService();
                    }
                }
            }
        }
    }
}
