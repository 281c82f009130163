/*
 * Reports pager page views to the PageTracker singleton, built from the application context.
 */
package app.weather.listeners;

import android.support.v4.view.ViewPager;

import app.theme.reunite.with.family.for1.thanksgiving.weather.RecommendActivity;

public class ViewPagerPageChangeListener implements ViewPager.OnPageChangeListener {

    final RecommendActivity activity;
    public ViewPagerPageChangeListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // Positions are zero-based, so 1 and 2 are the second and third pages. Page 0 and any page
        // after 2 are not reported.
        if(position == 1) {
            PageTracker.getInstance(activity.getApplicationContext()).onSecondPageShown();
        } else if(position == 2) {
            PageTracker.getInstance(activity.getApplicationContext()).onThirdPageShown();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}
}
