/*
 * Tests the home page of the main screen for a visitor at a simulated GPS position. Recommended
 * products open their detail page. The nearest-spot line opens the guide map, and Back returns to
 * the main pager. The carousel and the news list open article detail pages. openHome feeds the
 * location through Robolectric's LocationManager shadow before the activity starts. It then finds
 * the HomeController among the pager's children and waits until products, carousel and news each
 * have two entries.
 */
package fragment.home1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import coder.mylibrary.util.SPUtil;

import com.xiyoukeji.westlake.AppTest;
import com.xiyoukeji.westlake.R;
import com.xiyoukeji.westlake.activity.MainActivity;

import fragment.gift.GuidMainFragment;
import fragment.gift.ProductDetailFragment;
import fragment.other.MainFragment;

import org.junit.Test;

public class HomeTest extends AppTest {

    private Activity main;

    /** The main screen, as a visitor at the given place, and its home page once loaded. */
    private HomeController openHome(double lat, double lng) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        // The provider is enabled and the fix simulated before MainActivity starts, so the
        // position is already there when the activity asks for it.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
        SPUtil.put(app, "isFirst", "0");
        main = start(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.pager);
        HomeController home = null;
        // Pages are children of the pager, not fragments; the last HomeController child found is
        // used.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof HomeController) {
                home = (HomeController) pager.getChildAt(i);
            }
        }
        // Copied to an effectively final local so the lambda may read it.
        HomeController loaded = home;
        waitFor(() -> loaded.productList.size() == 2 && loaded.rollPagerAdapter.getRealCount() == 2
                && loaded.viewHolder.auto.getChildCount() == 2);
        return loaded;
    }

    private String articleTitle() {
        // The title fills in after the article loads, so an empty title means not yet loaded.
        waitFor(() -> !((InformationDetailFragment) current(main)).tvInfoTitle.getText().toString().isEmpty());
        return ((InformationDetailFragment) current(main)).tvInfoTitle.getText().toString();
    }

    @Test
    public void recommendedProductsOpenTheirDetail() {
        HomeController home = openHome(30.25, 120.15);
        assertEquals("西湖龙井", home.productList.get(0).getName());
        // Scrolling first gets row 1 laid out so that its holder exists.
        home.recycle.scrollToPosition(1);
        waitFor(() -> home.recycle.findViewHolderForAdapterPosition(1) != null);
        click(home.recycle.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(current(main) instanceof ProductDetailFragment);
        TextView name = current(main).getView().findViewById(R.id.tvName);
        // The detail page loads its name on its own, so it is waited for, not asserted at once.
        waitFor(() -> name.getText().toString().equals("西湖龙井"));
    }

    @Test
    public void nearestSpotOpensTheGuideMapAndComesBackHome() {
        HomeController home = openHome(30.2597, 120.1531);
        // At exactly the spot's coordinates the distance reads 0.00 km, with two decimals.
        waitFor(() -> home.viewHolder.tvNearest.getText().toString().equals("断桥残雪  距我0.00km"));
        click(home.viewHolder.tvNearest);
        assertTrue(current(main) instanceof GuidMainFragment);
        main.onBackPressed();
        waitFor(() -> current(main) instanceof MainFragment);
        // Back from the guide returns to the main pager on item 2.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void carouselAndNewsOpenTheirArticles() {
        HomeController home = openHome(30.25, 120.15);
        ViewPager slides = (ViewPager) home.viewHolder.rollpagerview.getChildAt(0);
        String[] articles = {"西湖音乐喷泉夏季开放", "断桥残雪观景指南"};
        // The carousel pager's index is reduced modulo the two articles; index 3, for example,
        // expects articles[1].
        String expected = articles[slides.getCurrentItem() % 2];
        click(slides.getChildAt(0));
        assertEquals(expected, articleTitle());
        InformationDetailFragment detail = (InformationDetailFragment) current(main);
        click(detail.getView().findViewById(R.id.imgBack));
        // News row 0 shows one title, while its llItem0 opens the article named in the later
        // check, so both are asserted.
        View news = home.viewHolder.auto.getChildAt(0);
        assertEquals("苏堤春晓赏花季", ((TextView) news.findViewById(R.id.tvTitle)).getText().toString());
        click(news.findViewById(R.id.llItem0));
        assertEquals("断桥残雪观景指南", articleTitle());
        detail = (InformationDetailFragment) current(main);
        assertEquals("资讯详情", detail.tvTitle.getText().toString());
        assertEquals("导览中心", detail.tvAuthor.getText().toString());
    }
}
