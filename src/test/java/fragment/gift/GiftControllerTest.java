/*
 * Covers the gift shop home. Once its carousel (2 entries) and product types (3) have loaded, each
 * tap is checked by the fragment it puts on top, which is then popped to return home. A second
 * test signs the user out through the isLog preference. It checks that each entry needing an
 * account sends the visitor to login.
 */
package fragment.gift;

import static org.junit.Assert.*;

import android.support.v4.view.ViewPager;
import android.view.View;

import coder.mylibrary.util.SPUtil;

import com.xiyoukeji.westlake.R;

import fragment.admin.PersonInfoFragment;
import fragment.other.LoginFragment;

import org.junit.Test;

public class GiftControllerTest extends ShopTest {

    @Test
    public void homeShowsTheShopAndOpensItsPages() {
        signIn();
        GiftController gift = giftHome();
        waitFor(() -> gift.carouselResources.size() == 2 && gift.productTypes.size() == 3);

        click(row(gift.recycle, 1));
        // Row 1 of the home list opens product 4. The carousel's first page opens product 1.
        assertEquals(4, (int) ((ProductDetailFragment) current(main)).productId);
        main.popBackStack();
        ViewPager carousel = find(gift.viewHolder.rollpagerview, ViewPager.class);
        waitFor(() -> carousel.getChildCount() > 0);
        click(carousel.getChildAt(0));
        assertEquals(1, (int) ((ProductDetailFragment) current(main)).productId);
        main.popBackStack();

        click(row(gift.viewHolder.recycle, 0));
        ProductListFragment silk = (ProductListFragment) current(main);
        // Type row 0 lists two products, and the detail opened from row 1 must match that row's
        // id. The two pops then go back past the detail and the list to home.
        waitFor(() -> silk.list.size() == 2);
        click(row(silk.recycle, 1));
        assertEquals(silk.list.get(1).getId(), ((ProductDetailFragment) current(main)).productId);
        main.popBackStack();
        main.popBackStack();

        gift.etSearch.setText("龙井");
        click(gift.findViewById(R.id.imgSearch));
        ProductListFragment search = (ProductListFragment) current(main);
        // Searching 龙井 must narrow the list to exactly product 3.
        waitFor(() -> search.list.size() == 1 && search.list.get(0).getId() == 3);
        main.popBackStack();

        click(gift.imgCart);
        assertTrue(current(main) instanceof ShopCartFragment);
        main.popBackStack();
        click(gift.avatar);
        assertTrue(current(main) instanceof PersonInfoFragment);
    }

    /**
     * Each call clicks, checks that login is on top and pops it, so the next check starts from the
     * same page.
     */
    private void sentToLogin(View view) {
        click(view);
        assertTrue(current(main) instanceof LoginFragment);
        main.popBackStack();
    }

    /** A visitor who asks for the profile, the cart or a purchase is sent to login. */
    @Test
    public void visitorIsSentToLogin() {
        SPUtil.put(app, "isLog", "0");
        GiftController gift = giftHome();
        sentToLogin(gift.avatar);
        sentToLogin(gift.imgCart);

        ProductListFragment list = open(new ProductListFragment(2, "茶叶", ""));
        sentToLogin(view(list, R.id.imgCart));

        ProductDetailFragment detail = open(new ProductDetailFragment(1));
        // The package sheet is opened only after stringList holds its two entries.
        waitFor(() -> detail.stringList.size() == 2);
        sentToLogin(view(detail, R.id.imgCart));
        click(detail, R.id.llChoose);
        sentToLogin(detail.qmuiBottomSheet.findViewById(R.id.tvAdd));
        sentToLogin(detail.qmuiBottomSheet.findViewById(R.id.tvBuy));
    }
}
