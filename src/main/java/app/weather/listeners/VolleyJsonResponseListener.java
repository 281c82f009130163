/*
 * Turns a JSON recommendation response into RecommendActivity state. It stores the package, button
 * text and message text, then posts message 4 for the handler to act on them.
 */
package app.weather.listeners;

import app.theme.reunite.with.family.for1.thanksgiving.weather.RecommendActivity;

import com.android.volley.Response;

import org.json.JSONObject;

public class VolleyJsonResponseListener implements Response.Listener<JSONObject> {

    final RecommendActivity activity;

    public VolleyJsonResponseListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        // If a key is missing, getString throws JSONException and the catch swallows it. Fields
        // set before the failing key keep their new values, and message 4 is not sent.
        try {
            RecommendActivity.setRecommendedPackage(activity, response.getString("pkg"));
            PackageStore.save(activity.getApplicationContext(), RecommendActivity.getRecommendedPackage(activity));
            RecommendActivity.setButtonText( activity, response.getString("btn"));
            RecommendActivity.setMessageText( activity, response.getString("txt"));
            RecommendActivity.getHandler(activity).sendEmptyMessage(4);
        } catch (Exception e) {

        }

    }
}
