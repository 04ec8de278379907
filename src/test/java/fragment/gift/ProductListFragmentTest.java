/*
 * Drives the product list page against the test server. It opens the page and pulls up to load
 * page 2. It then checks that a sort condition, a price sort picked from a dialog and a text
 * search each give a whole new id order, not rows added to the old list.
 */
package fragment.gift;

import static org.junit.Assert.*;

import android.view.View;

import com.xiyoukeji.westlake.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ProductListFragmentTest extends ShopTest {

    /**
     * Product ids of the loaded list in display order, so comparing with a whole list checks both
     * contents and order.
     */
    private static List<Integer> ids(ProductListFragment page) {
        return page.list.stream().map(product -> product.getId()).collect(Collectors.toList());
    }

    /** Sorting and searching start the list again, also after the user has paged on. */
    @Test
    public void sortsAndSearchReplaceTheList() {
        ProductListFragment page = open(new ProductListFragment(-1, "", ""));
        waitFor(() -> ids(page).equals(Arrays.asList(4, 3, 2, 1)));
        pull(page.springView, -800);
        waitFor(() -> page.page == 2);

        click(page.tvCondition1);
        waitFor(() -> ids(page).equals(Arrays.asList(3, 1, 2, 4)));

        click(page.tvCondition0);
        ArrayList<View> item = new ArrayList<>();
        // The price option is found by its text in the latest dialog's views, and its first match
        // is tapped.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(item, "价格从低到高", View.FIND_VIEWS_WITH_TEXT);
        click(item.get(0));
        waitFor(() -> ids(page).equals(Arrays.asList(2, 4, 1, 3)));

        page.etSearch.setText("丝");
        click(page, R.id.imgSearch);
        waitFor(() -> ids(page).equals(Arrays.asList(2, 1)));
    }
}
