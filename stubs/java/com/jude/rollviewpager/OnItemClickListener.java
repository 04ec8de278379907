// Stand-in for RollViewPager's OnItemClickListener (com.jude.rollviewpager).
package com.jude.rollviewpager;

public interface OnItemClickListener {
    /** position is the real index, 0 to getRealCount() - 1. */
    void onItemClick(int position);
}
