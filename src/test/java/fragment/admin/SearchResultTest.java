/*
 * Walks the spot search. The fifth tab opens the guide screen, and its top-bar button opens the
 * search with all 9 spots listed. A name search narrows the list to 2, and tapping the second row
 * opens that spot's detail. Coming back keeps the query; cancel clears it and restores all 9.
 */
package fragment.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.xiyoukeji.westlake.AppTest;
import com.xiyoukeji.westlake.R;
import com.xiyoukeji.westlake.activity.MainActivity;

import fragment.gift.GuidMainFragment;
import fragment.guid.PoiDetailFragment;

import org.junit.Test;

public class SearchResultTest extends AppTest {

    @Test
    public void searchesSpotsByNameAndOpensOne() {
        Activity main = start(MainActivity.class);
        ((QMUITabSegment) main.findViewById(R.id.tabs)).getChildAt(4).performClick();
        waitFor(() -> current(main) instanceof GuidMainFragment);
        current(main).getView().findViewById(R.id.topbar_right_change_button).performClick();
        SearchResultFragment search = (SearchResultFragment) current(main);
        waitFor(() -> search.pois.size() == 9);
        search.etSearch.setText("断桥");
        search.getView().findViewById(R.id.imgSearch).performClick();
        waitFor(() -> search.pois.size() == 2);
        // The list of spots fills before the RecyclerView lays out its rows, so the rows are
        // waited for separately before one is clicked.
        waitFor(() -> search.recycle.getChildCount() == 2);
        search.recycle.getChildAt(1).performClick();
        assertTrue(current(main) instanceof PoiDetailFragment);
        click(current(main).getView().findViewById(R.id.imgBack));
        assertEquals("断桥", search.etSearch.getText().toString());
        click(search.tvCancel);
        assertEquals("", search.etSearch.getText().toString());
        waitFor(() -> search.pois.size() == 9);
        click(search.getView().findViewById(R.id.imgBack));
        assertTrue(current(main) instanceof GuidMainFragment);
    }
}
