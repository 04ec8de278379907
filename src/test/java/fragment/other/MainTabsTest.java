package fragment.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import coder.mylibrary.util.SPUtil;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.xiyoukeji.westlake.AppTest;
import com.xiyoukeji.westlake.R;
import com.xiyoukeji.westlake.activity.MainActivity;

import fragment.admin.PersonInfoFragment;
import fragment.gift.GuidMainFragment;
import fragment.gift.ProductListFragment;

import org.junit.Test;

public class MainTabsTest extends AppTest {

    @Test
    public void tabsShowTheirPagesAndTheGuideTabReturnsHome() {
        SPUtil.put(app, "isFirst", "0");
        Activity main = start(MainActivity.class);
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        ViewPager pager = main.findViewById(R.id.pager);
        click(tabs.getChildAt(0));
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(3);
        assertEquals(3, ((MainFragment) current(main)).position);
        click(tabs.getChildAt(4));
        assertTrue(current(main) instanceof GuidMainFragment);
        main.onBackPressed();
        waitFor(() -> current(main) instanceof MainFragment);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void homeAvatarOpensTheProfileAndSearchTheProducts() {
        signIn();
        Activity main = start(MainActivity.class);
        MainController home = ((MainFragment) current(main)).homeController;
        click(home.findViewById(R.id.avatar));
        assertTrue(current(main) instanceof PersonInfoFragment);
        main.onBackPressed();
        ((EditText) home.findViewById(R.id.etSearch)).setText("丝");
        click(home.findViewById(R.id.imgSearch));
        assertTrue(current(main) instanceof ProductListFragment);
        assertEquals("丝", ((EditText) current(main).getView().findViewById(R.id.etSearch)).getText().toString());
    }
}
