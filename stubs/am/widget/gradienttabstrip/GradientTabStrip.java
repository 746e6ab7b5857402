// Stand-in for the GradientTabStrip library's GradientTabStrip: a bottom strip with one icon-and-title tab per page of a ViewPager.
package am.widget.gradienttabstrip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import am.widget.basetabstrip.BaseTabStrip;

public class GradientTabStrip extends BaseTabStrip {
    private GradientTabAdapter mAdapter;
    private ViewPager mPager;
    private OnItemClickListener mListener;
    private long mLastClick;

    public GradientTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(GradientTabAdapter adapter) {
        mAdapter = adapter;
        buildTabs();
    }

    public void bindViewPager(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs();
            }
        });
        buildTabs();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /** Acts as a tap on the tab at position: selects its page, or reports a click on the selected tab. */
    public void performClick(int position) {
        if (mPager == null) return;
        long now = SystemClock.uptimeMillis();
        boolean twice = now - mLastClick < 300;
        mLastClick = now;
        if (mPager.getCurrentItem() != position) {
            mPager.setCurrentItem(position, false);
            if (mListener != null) mListener.onItemClick(position);
        } else if (mListener != null) {
            if (twice) mListener.onDoubleClick(position);
            else mListener.onSelectedClick(position);
        }
    }

    private void buildTabs() {
        removeAllViews();
        PagerAdapter pages = mPager == null ? null : mPager.getAdapter();
        if (pages == null || mAdapter == null) return;
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pages.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pages.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(12);
            tab.setPadding(0, pad, 0, pad);
            tab.setCompoundDrawablePadding(pad / 2);
            int position = i;
            tab.setOnClickListener(v -> performClick(position));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        updateTabs();
    }

    private void updateTabs() {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < getChildCount(); i++) {
            boolean selected = i == mPager.getCurrentItem();
            TextView tab = (TextView) getChildAt(i);
            Drawable icon = selected ? mAdapter.getSelectedDrawable(i, getContext()) : mAdapter.getNormalDrawable(i, getContext());
            if (icon != null) icon.setBounds(0, 0, size, size);
            tab.setCompoundDrawables(null, icon, null, null);
            // Colors are fixed in this stub and switch at once, unlike the library, which blends
            // normal and selected colors and icons as the pager scrolls.
            tab.setTextColor(selected ? 0xff3a7bd5 : 0xff888888);
            tab.setSelected(selected);
        }
    }

    /**
     * isTagEnable and getTag are never called in this stub, while the library draws the tags they
     * give as badges on the tabs.
     */
    public interface GradientTabAdapter {
        Drawable getNormalDrawable(int position, Context context);

        Drawable getSelectedDrawable(int position, Context context);

        boolean isTagEnable(int position);

        String getTag(int position);
    }
}
