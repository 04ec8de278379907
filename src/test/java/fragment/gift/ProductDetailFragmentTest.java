/*
 * Tests the product detail page: its loaded fields, the package sheet that adds to cart or buys
 * now, the evaluations panel and the share sheet. detail(id) opens the page and waits until the
 * product is loaded, the tip dialog is gone and the evaluation header has text. This way each test
 * starts from a settled page. Cart lines and the buy-now event are read back to check the chosen
 * package and quantity.
 */
package fragment.gift;

import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import bean.Cart;

import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.xiyoukeji.westlake.R;
import com.xiyoukeji.westlake.wxapi.WXEntryActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProductDetailFragmentTest extends ShopTest {
    /**
     * Base of the product link that is shared to Weibo and copied to the clipboard. The product id
     * is appended to it.
     */
    private static final String LINK = "http://shop.example/admin/webview/index.html#/productDetail?id=";

    private ProductDetailFragment detail(int id) {
        ProductDetailFragment page = open(new ProductDetailFragment(id));
        waitFor(() -> page.product != null && !page.tipDialog.isShowing() && page.tvEvaluation.length() > 0);
        return page;
    }

    @Test
    public void showsTheProductAndAddsTheChosenPackageToCart() {
        signIn();
        ProductDetailFragment page = detail(1);
        assertEquals("西湖丝巾", page.tvName.getText().toString());
        // Before a package is chosen, the price shows as a range.
        assertEquals("¥128.00~¥258.00", page.tvPrice.getText().toString());
        assertEquals("120人付款", page.tvSales.getText().toString());
        assertEquals(View.GONE, page.tvCheckAll.getVisibility());

        click(page, R.id.llChoose);
        // Flow item 1 is package 2, which shows its own price and stock.
        click(page.viewHolder.idFlowlayout.getChildAt(1));
        assertEquals("¥258.00", page.viewHolder.tvPrice.getText().toString());
        assertEquals("库存：20件", page.viewHolder.tvStock.getText().toString());
        click(page.viewHolder.imgAdd);
        click(page.viewHolder.imgAdd);
        // The quantity starts at 1, so add, add, subtract leaves 2, the number the cart line must
        // hold.
        click(page.viewHolder.imgSub);
        click(page.qmuiBottomSheet.findViewById(R.id.tvAdd));
        waitForToast("添加成功");
        Cart line = cart().get(0);
        assertEquals(2, (int) line.getPackages().getId());
        assertEquals(2, (int) line.getNumber());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void buyNowOpensTheOrderWithTheChoice() {
        signIn();
        ProductDetailFragment page = detail(2);
        listen();
        click(page, R.id.tvBuy);
        click(page.viewHolder.imgAdd);
        // One add from 1 gives 2. The event's list holds one line for product 2 with package 3,
        // even though no package was tapped.
        click(page.qmuiBottomSheet.findViewById(R.id.tvBuy));
        assertTrue(current(main) instanceof MakeProductOrderFragment);
        Cart line = ((List<Cart>) last.getObject()).get(0);
        assertEquals(2, (int) line.getProduct().getId());
        assertEquals(3, (int) line.getPackages().getId());
        assertEquals(2, (int) line.getNumber());
    }

    @Test
    public void evaluationsPanelClosesOnBack() {
        String writer = signIn();
        evaluate(3, 4, "香气足");
        ProductDetailFragment page = detail(3);
        waitFor(() -> "香气足".equals(page.tvcontent.getText().toString()));
        assertEquals(writer, page.tvUserName.getText().toString());

        click(page, R.id.tvCheckAll);
        assertEquals(View.VISIBLE, page.llAllEvaluation.getVisibility());
        assertEquals(View.GONE, page.rlFunction.getVisibility());
        // Back first closes the panel and brings back the function bar. Only a later back leaves
        // the page.
        back();
        assertEquals(View.GONE, page.llAllEvaluation.getVisibility());
        assertEquals(View.VISIBLE, page.rlFunction.getVisibility());

        click(page, R.id.tvCheckAll);
        click(page, R.id.imgBack);
        assertEquals(View.VISIBLE, page.scrollView.getVisibility());
        back();
        assertNotSame(page, current(main));
    }

    /** The share sheet's refresh starts the evaluations and the package choice over. */
    @Test
    public void shareRefreshStartsOver() {
        signIn();
        evaluate(3, 4, "第一次评价");
        ProductDetailFragment page = detail(3);
        click(page, R.id.tvCheckAll);
        // Pulling up by 800 loads the second page of evaluations.
        pull(page.springView, -800);
        waitFor(() -> page.page == 2);
        click(page, R.id.imgBack);
        click(page, R.id.llChoose);
        click(page.viewHolder.idFlowlayout.getChildAt(1));
        page.qmuiBottomSheet.dismiss();

        evaluate(3, 4, "第二次评价");
        click(page, R.id.imgShare);
        click(page.shareSheet.findViewById(R.id.imgRefresh));
        // Refresh goes back to the first page of evaluations, showing the newest one, and resets
        // the package position to 0.
        waitFor(() -> "第二次评价".equals(page.tvcontent.getText().toString()) && page.pos == 0);
        click(page, R.id.llChoose);
        click(page.qmuiBottomSheet.findViewById(R.id.tvAdd));
        waitForToast("添加成功");
        // Adding without a new choice now adds package 4, not the one chosen before the refresh.
        assertEquals(4, (int) cart().get(0).getPackages().getId());
    }

    @Test
    public void shareAnswersAndCopiedLink() {
        signIn();
        ProductDetailFragment page = detail(4);
        click(page, R.id.imgShare);
        click(page.shareSheet.findViewById(R.id.imgFriends));
        SendMessageToWX.Resp answer = new SendMessageToWX.Resp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        // The WeChat answer is delivered by calling WXEntryActivity.onResp with an OK code.
        Robolectric.buildActivity(WXEntryActivity.class).get().onResp(answer);
        waitForToast("分享成功");

        click(page, R.id.imgShare);
        click(page.shareSheet.findViewById(R.id.imgWeibo));
        assertTrue(page.shareHandler.getSharedMessage().textObject.text.endsWith(LINK + 4));
        // The Weibo result comes back as a new intent on the host carrying RESULT_CANCEL.
        host.newIntent(new Intent().putExtra(WbShareHandler.EXTRA_RESULT, WbShareHandler.RESULT_CANCEL));
        waitForToast("取消分享");

        click(page, R.id.imgShare);
        click(page.shareSheet.findViewById(R.id.imgCopy));
        waitForToast("复制成功");
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy stores the link as a URI clip.
        assertEquals(LINK + 4, clipboard.getPrimaryClip().getItemAt(0).getUri().toString());
    }
}
