/*
 * Checks the evaluation list of product 3 after the signed-in user has written one evaluation,
 * along with the page's cart and back buttons.
 */
package fragment.gift;

import static org.junit.Assert.*;

import android.view.View;

import com.xiyoukeji.westlake.R;

import org.junit.Test;

public class EvaluationListFragmentTest extends ShopTest {

    @Test
    public void listsTheProductsEvaluations() {
        String phone = signIn();
        evaluate(3, 5, "礼盒包装很好");
        EvaluationListFragment page = open(new EvaluationListFragment(3));
        waitFor(() -> page.list.size() > 0);
        View first = row(page.recycle, 0);
        assertEquals("礼盒包装很好", text(first, R.id.tvcontent));
        // The writer shows as the phone number that signIn returned.
        assertEquals(phone, text(first, R.id.tvUserName));
        assertEquals("套餐：250克", text(first, R.id.tvPackage));
        // Any count passes here; only the 宝贝评价(n) form is checked.
        assertTrue(page.tvEvaluation.getText().toString().matches("宝贝评价\\(\\d+\\)"));

        click(page, R.id.imgFunction);
        assertTrue(current(main) instanceof ShopCartFragment);
        main.popBackStack();
        click(page, R.id.imgBack);
        assertNotSame(page, current(main));
    }
}
