/*
 * Feeds a ViewPager one plain TextView per entry of the preview_pages string array. Each page view
 * is created when the pager asks for it, serves as its own key, and is removed again on destroy.
 */
package app.theme.reunite.with.family.for1.thanksgiving.weather;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.theme.R;

public class PreviewPagerAdapter extends PagerAdapter {

    final String[] pages;

    public PreviewPagerAdapter(Context context) {
        pages = context.getResources().getStringArray(R.array.preview_pages);
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works here because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(container.getContext());
        page.setText(pages[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
