// Stand-in for flowlayout's TagAdapter (com.zhy.view.flowlayout): makes the tag views of a TagFlowLayout from a list it keeps.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> data;
    TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds every tag view of the layout showing this adapter. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.fill(this);
        }
    }
}
