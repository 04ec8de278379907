// Stand-in for RollViewPager's LoopPagerAdapter (com.jude.rollviewpager.adapter): a pager adapter that loops over its real items.
package com.jude.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;

/**
 * With two or more real items the pager gets many rounds of them, and page p shows real item
 * p % getRealCount(); with one or none it gets just those.
 */
public abstract class LoopPagerAdapter extends PagerAdapter {

    private static final int ROUNDS = 10000;

    /** The pager is not needed here: RollPagerView finds this adapter through setAdapter. */
    public LoopPagerAdapter(RollPagerView rollPagerView) {
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    @Override
    public int getCount() {
        int real = getRealCount();
        return real > 1 ? real * ROUNDS : real;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Pages are built anew after notifyDataSetChanged, since the items behind them may have changed. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
