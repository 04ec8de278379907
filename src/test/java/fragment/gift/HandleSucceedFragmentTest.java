/*
 * Checks the page shown after a receipt is confirmed: its message, the two buttons that open
 * evaluation and the order detail, and that back leaves it.
 */
package fragment.gift;

import static org.junit.Assert.*;

import com.xiyoukeji.westlake.R;

import fragment.admin.EvaluateMainFragment;
import fragment.admin.ProductOrderDetailFragment;

import org.junit.Test;

public class HandleSucceedFragmentTest extends ShopTest {

    @Test
    public void receiptConfirmedLeadsToEvaluationOrOrder() {
        signIn();
        int order = receivedOrder(1, 1).getOrder_id();
        HandleSucceedFragment page = open(new HandleSucceedFragment(order));
        assertEquals("已确认收货", page.tvToast.getText().toString());
        // btChecKOrder leads to evaluation, while btBackToHome leads to the order detail.
        click(page, R.id.btChecKOrder);
        assertTrue(current(main) instanceof EvaluateMainFragment);
        main.popBackStack();
        click(page, R.id.btBackToHome);
        assertTrue(current(main) instanceof ProductOrderDetailFragment);
        main.popBackStack();
        back();
        assertNotSame(page, current(main));
    }
}
