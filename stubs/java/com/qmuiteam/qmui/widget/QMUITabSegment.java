// Stand-in for QMUI 1.x's com.qmuiteam.qmui.widget.QMUITabSegment (only the members the app calls).
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.QMUIResHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equally wide tabs, each an icon above a text. The selected tab shows its selected icon
 * and the selected colour. Bound to a ViewPager, the selected tab and the current page follow each
 * other both ways; the tabs stay the ones added with {@link #addTab}.
 */
public class QMUITabSegment extends LinearLayout {
    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private int mNormalColor;
    private int mSelectedColor;
    private int mSelected = -1;
    private ViewPager mViewPager;

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mNormalColor = QMUIResHelper.getAttrColor(context, R.attr.qmui_config_color_gray_6);
        mSelectedColor = QMUIResHelper.getAttrColor(context, R.attr.qmui_config_color_blue);
    }

    public void setDefaultNormalColor(int color) {
        mNormalColor = color;
    }

    public void setDefaultSelectedColor(int color) {
        mSelectedColor = color;
    }

    /** Redraws the tabs, e.g. after a colour change. */
    public void notifyDataChanged() {
        for (int i = 0; i < mTabs.size(); i++) {
            Tab tab = mTabs.get(i);
            boolean selected = i == mSelected;
            tab.mIconView.setImageDrawable(selected && tab.mSelectedIcon != null ? tab.mSelectedIcon : tab.mNormalIcon);
            tab.mTextView.setTextColor(selected ? mSelectedColor : mNormalColor);
        }
    }

    public QMUITabSegment addTab(Tab tab) {
        final int index = mTabs.size();
        mTabs.add(tab);
        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(VERTICAL);
        view.setGravity(Gravity.CENTER);
        tab.mIconView = new ImageView(getContext());
        view.addView(tab.mIconView);
        tab.mTextView = new TextView(getContext());
        tab.mTextView.setText(tab.mText);
        tab.mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tab.mTextView.setGravity(Gravity.CENTER);
        view.addView(tab.mTextView);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index);
            }
        });
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        notifyDataChanged();
        return this;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.add(listener);
    }

    /**
     * Binds the tabs to the pager: choosing a tab shows its page and turning the page selects its
     * tab. The tabs are always the added ones; adapter titles are not used.
     */
    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != mSelected) {
                    selectTab(position);
                }
            }
        });
        if (viewPager.getCurrentItem() < mTabs.size()) {
            selectTab(viewPager.getCurrentItem());
        }
    }

    /** Selects the tab (and its page), telling the listeners; choosing the selected tab again only reports a reselection. */
    public void selectTab(int index) {
        if (index == mSelected) {
            for (OnTabSelectedListener listener : new ArrayList<>(mListeners)) {
                listener.onTabReselected(index);
            }
            return;
        }
        int old = mSelected;
        mSelected = index;
        notifyDataChanged();
        for (OnTabSelectedListener listener : new ArrayList<>(mListeners)) {
            if (old >= 0) {
                listener.onTabUnselected(old);
            }
            listener.onTabSelected(index);
        }
        if (mViewPager != null && mViewPager.getCurrentItem() != index) {
            mViewPager.setCurrentItem(index);
        }
    }

    public static class Tab {
        private final Drawable mNormalIcon;
        private final Drawable mSelectedIcon;
        private final CharSequence mText;
        private ImageView mIconView;
        private TextView mTextView;

        /** dynamicChangeIconColor (tinting the icon with the tab colour) is not supported; the app passes false. */
        public Tab(Drawable normalIcon, Drawable selectedIcon, CharSequence text, boolean dynamicChangeIconColor) {
            mNormalIcon = normalIcon;
            mSelectedIcon = selectedIcon;
            mText = text;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);

        void onTabUnselected(int index);

        void onTabReselected(int index);

        /** Not reported by this stand-in. */
        void onDoubleTap(int index);
    }
}
