/*
 * Checks the cart page of a signed-in user whose cart was filled through the app's requests. It
 * covers how the total follows checked lines and quantity changes, and deleting every checked line
 * in edit mode. It also covers settling the checked lines into an order page. An event and a
 * return to the cart then leave it unchecked with a zero total.
 */
package fragment.gift;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import bean.Cart;
import bean.MessageEvent;

import com.xiyoukeji.westlake.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class ShopCartFragmentTest extends ShopTest {

    /** A cart of package 1 (one) over a second line of two. */
    private ShopCartFragment cartWith(int product, int pack) {
        signIn();
        // Two units of the given package are added first, then one unit of package 1 of product 1.
        // The page is waited on until it lists both lines.
        addToCart(product, pack, 2);
        addToCart(1, 1, 1);
        ShopCartFragment page = open(new ShopCartFragment());
        waitFor(() -> page.list.size() == 2);
        return page;
    }

    private static String price(ShopCartFragment page) {
        return page.tvPrice.getText().toString();
    }

    @Test
    public void totalFollowsChecksAndQuantities() {
        ShopCartFragment page = cartWith(3, 5);
        assertEquals("套餐：单条装", text(row(page.itemRemove, 0), R.id.tvPackageName));
        // Checking only row 0, a single unit, makes the total that unit's price. Adding a unit
        // doubles it to 256.00, and the server stores it, as the cart fetched there reads number
        // 2.
        click(row(page.itemRemove, 0).findViewById(R.id.imgCheck));
        assertEquals("¥128.00", price(page));
        click(row(page.itemRemove, 0).findViewById(R.id.imgAdd));
        waitFor(() -> "¥256.00".equals(price(page)));
        assertEquals(2, (int) cart().get(0).getNumber());
        click(row(page.itemRemove, 0).findViewById(R.id.imgSub));
        waitFor(() -> "¥128.00".equals(price(page)));
    }

    @Test
    public void deletesTheCheckedLines() {
        ShopCartFragment page = cartWith(2, 3);
        click(page, R.id.tvFunction);
        assertEquals(View.VISIBLE, page.llDelete.getVisibility());
        click(page, R.id.imgSelectAll0);
        click(page, R.id.tvDelete);
        waitFor(() -> page.list.isEmpty());
        assertTrue(cart().isEmpty());
        // With every cart line deleted, the adapter still reports one item beside the empty list.
        assertEquals(1, page.adapter.getItemCount());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void settleOpensTheOrderAndTheCartStartsOverAfterIt() {
        ShopCartFragment page = cartWith(4, 6);
        click(page, R.id.tvSubmit);
        // Settling with nothing checked leaves the cart page on top.
        assertSame(page, current(main));
        // Listening starts here so that last receives the event posted by the settle, whose object
        // holds both checked lines.
        listen();
        click(page, R.id.imgSelectAll);
        assertEquals("¥326.00", price(page));
        click(page, R.id.tvSubmit);
        assertTrue(current(main) instanceof MakeProductOrderFragment);
        assertEquals(2, ((List<Cart>) last.getObject()).size());

        // An event with code 4 plus going back resets the page: the total reads ¥0.0 and the
        // select-all box shows the unchecked image.
        EventBus.getDefault().post(new MessageEvent<>(4));
        main.popBackStack();
        assertEquals("¥0.0", price(page));
        assertEquals(R.mipmap.uncheck, shadowOf(page.imgSelectAll0.getBackground()).getCreatedFromResId());
    }
}
