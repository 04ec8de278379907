// Stand-in for RollViewPager's RollPagerView (com.jude.rollviewpager): a looping, self-playing ViewPager with a dot hint.
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;

/**
 * A ViewPager filling the view, with the hint as a bar along its bottom. After setPlayDelay it
 * moves on one page per delay while attached and not touched. A tap on a page reports the real index.
 * A new or changed adapter starts again at its first real item.
 */
public class RollPagerView extends RelativeLayout {

    private final ViewPager pager;
    private LoopPagerAdapter adapter;
    private ColorPointHintView hintView;
    private int hintAlpha = 80;
    private int delay;
    private OnItemClickListener onItemClickListener;

    private final Runnable play = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getRealCount() > 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
            schedule();
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null && adapter.getRealCount() > 0) {
                    hintView.setCurrent(position % adapter.getRealCount());
                }
            }
        });
        pager.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(pager.getCurrentItem() % adapter.getRealCount());
                        }
                    }
                });
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    public void setAdapter(LoopPagerAdapter adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                restart();
            }
        });
        restart();
    }

    public void setHintView(ColorPointHintView hintView) {
        if (this.hintView != null) {
            removeView(this.hintView);
        }
        this.hintView = hintView;
        hintView.setBackgroundColor(Color.argb(hintAlpha, 0, 0, 0));
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(20 * getResources().getDisplayMetrics().density));
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(hintView, params);
        if (adapter != null) {
            hintView.setCount(adapter.getRealCount());
            hintView.setCurrent(adapter.getRealCount() > 0 ? pager.getCurrentItem() % adapter.getRealCount() : 0);
        }
    }

    /** Alpha (0-255) of the hint bar's black background. */
    public void setHintAlpha(int alpha) {
        hintAlpha = alpha;
        if (hintView != null) {
            hintView.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        }
    }

    /** Time between pages in ms; 0 (the default) plays nothing. */
    public void setPlayDelay(int delay) {
        this.delay = delay;
        schedule();
    }

    /** Accepted as is: pages move with the ViewPager's own scroll time. */
    public void setAnimationDurtion(int duration) {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private void restart() {
        int real = adapter.getRealCount();
        // The middle round, so the pager can go either way from the first real item.
        pager.setCurrentItem(real > 1 ? adapter.getCount() / real / 2 * real : 0, false);
        if (hintView != null) {
            hintView.setCount(real);
            hintView.setCurrent(0);
        }
        schedule();
    }

    private void schedule() {
        removeCallbacks(play);
        if (delay > 0) {
            postDelayed(play, delay);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(play);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(play);
        super.onDetachedFromWindow();
    }
}
