/*
 * Volley error callback for RecommendActivity requests. It only writes a fixed log line, so a
 * failed request leaves the recommendation fields unchanged and posts no handler message.
 */
package app.weather.listeners;

import app.theme.reunite.with.family.for1.thanksgiving.weather.RecommendActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class VolleyErrorListener implements Response.ErrorListener {

    final RecommendActivity activity;

    public VolleyErrorListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.log("xlb", "onErrorResponse:");
    }
}
