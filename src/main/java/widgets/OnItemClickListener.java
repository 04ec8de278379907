/*
 * Callback contract for item clicks and delete clicks, both by position.
 */
package widgets;

import android.view.View;

public interface OnItemClickListener {
    public void onItemClick(View view, int position);

    public void onDeleteClick(int position);
}
