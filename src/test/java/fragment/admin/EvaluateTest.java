/*
 * Drives EvaluateMainFragment on orders that each test creates through the app's own requests,
 * then sets their status straight on the server. Evaluations are typed and photos added in the
 * fragment's rows. Checks go through the app's requests: the posted evaluations, their photos and
 * the order's new status. order must run before open, because open needs the order id and the
 * session that signIn leaves.
 */
package fragment.admin;

import static fragment.admin.ProfileTest.pick;
import static fragment.admin.ProfileTest.tap;
import static fragment.admin.ProfileTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import bean.AddressList;
import bean.Evaluation;
import bean.EvaluationRequest;
import bean.IdRequest;
import bean.ProductOrderRequest;
import bean.ResponseData;

import coder.mylibrary.manager.ActivityManager;
import coder.mylibrary.util.SPUtil;

import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.xiyoukeji.westlake.AppTest;
import com.xiyoukeji.westlake.R;
import com.xiyoukeji.westlake.activity.MainActivity;

import fragment.other.LoginFragment;

import http.MainHttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Evaluating a product order received through the app's own requests. */
public class EvaluateTest extends AppTest {
    private MainActivity main;
    /**
     * The fragment under test. Tests reach its recycle, tvFunction, tipDialog and orderProducts
     * fields directly.
     */
    private EvaluateMainFragment f;

    /**
     * Turns alternating keys and values into a request map. For example, keys("page", 1,
     * "per_page", 10) gives {page=1, per_page=10}. An odd count throws
     * ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
     */
    static Map<String, Object> keys(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    /** A new user's order of the carts (JSON), moved to the status. */
    private int order(String carts, int status) {
        // Each order belongs to a newly signed-in user. The address just added is read back as the
        // first entry of that user's list, and its id goes into the order.
        signIn();
        request(s -> new MainHttp().addOrUpdateAddress(keys("name", "张三", "phone", "13900000000", "address", "北山街1号", "area", "杭州"), s));
        Object address = ((AddressList) request(s -> new MainHttp().getAddressList(keys(), s))).getAddressList().get(0).getId();
        int id = ((IdRequest) request(s -> new MainHttp().addOrder(keys("address_id", address, "carts", carts), s))).getId();
        // Moves the order straight to the given status on the server. These tests use 3 for an
        // order that can be evaluated and 2 for one that cannot.
        server.setStatus("product_order", id, status);
        return id;
    }

    private void open(int order) {
        main = start(MainActivity.class);
        f = new EvaluateMainFragment(order, 0);
        main.startFragment(f);
        // Rows are bound once the order's products have loaded, and the row helpers rely on that.
        waitFor(() -> f.recycle.getChildCount() > 0);
    }

    private View row(int i) {
        return f.recycle.getChildAt(i);
    }

    /** The photo cell at the index of the row's grid. */
    private View cell(int row, int i, int id) {
        // Each row holds its own photo grid, with the same id recycle. The index counts that row's
        // cells.
        RecyclerView grid = row(row).findViewById(R.id.recycle);
        waitFor(() -> grid.getChildCount() > i);
        return grid.getChildAt(i).findViewById(id);
    }

    private void addPhoto(int row, int i) throws Exception {
        tap(cell(row, i, R.id.imgPhoto));
        pick(main, true);
        // The tip dialog stays up while the photo is handled. Once it hides, the grid reflects the
        // result.
        waitFor(() -> !f.tipDialog.isShowing());
    }

    @SuppressWarnings("unchecked")
    private static List<Evaluation> evaluations(int product) {
        Object answer = request(s -> new MainHttp().getEvaluationListByProductId(keys("product_id", product, "page", 1, "per_page", 10), s));
        return ((ResponseData<EvaluationRequest>) answer).getBody().getEvaluations();
    }

    @Test
    public void evaluationWithTextAndPhotoIsPosted() throws Exception {
        int order = order("[{\"number\":2,\"product_id\":2,\"package_id\":3}]", 3);
        open(order);
        assertEquals("¥68.00", text(row(0).findViewById(R.id.tvPrice)));
        assertEquals("x2", text(row(0).findViewById(R.id.tvNumber)));
        ((EditText) row(0).findViewById(R.id.etContent)).setText("扇面很精致");
        addPhoto(0, 0);
        tap(f.tvFunction);
        // The fragment leaves the stack only after a successful submit, so this marks the end of
        // posting.
        waitFor(() -> current(main) != f);
        Evaluation e = evaluations(2).get(0);
        assertEquals("扇面很精致", e.getContent());
        assertEquals(1, e.getResource().size());
        Object o = request(s -> new MainHttp().getProductOrderById(keys("order_id", order), s));
        // Posting the evaluation moves the order from status 3 to 4.
        assertEquals(4, (int) ((ProductOrderRequest) o).getProductOrder().getStatus());
    }

    @Test
    public void photosDeletedInTheGridOrThePreviewAreNotPosted() throws Exception {
        // Row 1 is product 2 and row 0 is product 3, which is left untouched.
        int order = order("[{\"number\":1,\"product_id\":3,\"package_id\":4},{\"number\":1,\"product_id\":2,\"package_id\":3}]", 3);
        open(order);
        addPhoto(1, 0);
        addPhoto(1, 1);
        tap(cell(1, 0, R.id.imgDelete));
        tap(cell(1, 0, R.id.imgPhoto));
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        Activity preview = Robolectric.buildActivity(ImagePreviewDelActivity.class, asked.intent).setup().get();
        preview.findViewById(android.R.id.button1).performClick();
        shadowOf(main).receiveResult(asked.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        // One photo was removed with the grid's delete button and the other from the preview's
        // delete. The grid is back to a single cell.
        waitFor(() -> ((RecyclerView) row(1).findViewById(R.id.recycle)).getChildCount() == 1);
        ((EditText) row(1).findViewById(R.id.etContent)).setText("团扇");
        tap(f.tvFunction);
        waitFor(() -> current(main) != f);
        assertEquals("团扇", evaluations(2).get(0).getContent());
        assertTrue(evaluations(2).get(0).getResource().isEmpty());
        // The untouched row is still posted, with empty content.
        assertTrue(evaluations(3).get(0).getContent().isEmpty());
    }

    @Test
    public void textStaysWithItsProductWhenRowsAreScrolledAndBoundAgain() {
        open(order("[{\"number\":1,\"product_id\":1,\"package_id\":1},{\"number\":1,\"product_id\":2,\"package_id\":3},"
                + "{\"number\":1,\"product_id\":3,\"package_id\":4},{\"number\":1,\"product_id\":3,\"package_id\":5},"
                + "{\"number\":1,\"product_id\":4,\"package_id\":6},{\"number\":1,\"product_id\":1,\"package_id\":2}]", 3));
        // Product 1 also appears as the sixth row, which is why the final check uses anyMatch.
        int product = f.orderProducts.get(0).getProduct_id();
        ((EditText) row(0).findViewById(R.id.etContent)).setText("很好");
        // Scrolls 2000 px in total, so row 0 leaves the screen and its view holder can be bound to
        // another product.
        for (int i = 0; i < 20; i++) {
            f.recycle.scrollBy(0, 100);
        }
        waitFor(() -> f.recycle.findViewHolderForAdapterPosition(5) != null);
        // None of the rows now shown may carry row 0's text. Each then gets text of its own.
        for (int i = 0; i < f.recycle.getChildCount(); i++) {
            EditText box = row(i).findViewById(R.id.etContent);
            assertEquals("", text(box));
            box.setText("一般");
        }
        tap(f.tvFunction);
        waitFor(() -> current(main) != f);
        assertTrue(evaluations(product).stream().anyMatch(e -> "很好".equals(e.getContent())));
    }

    @Test
    public void photoWhoseUploadFailsIsNotKept() throws Exception {
        open(order("[{\"number\":1,\"product_id\":2,\"package_id\":3}]", 3));
        SPUtil.put(app, "cookie", ""); // the session has ended: the upload is refused
        addPhoto(0, 0);
        ActivityManager.getInstance().setCurrentActivity(main); // in front again once the album has closed
        // The refused upload sends the user to the login screen.
        waitFor(() -> current(main) instanceof LoginFragment);
        View login = current(main).getView();
        ((EditText) login.findViewById(R.id.etPhone)).setText(SPUtil.get(app, "phone", "").toString());
        ((EditText) login.findViewById(R.id.etPassword)).setText("secret1");
        tap(login.findViewById(R.id.btLogin));
        waitFor(() -> current(main) == f);
        RecyclerView grid = row(0).findViewById(R.id.recycle);
        // The failed photo is gone and only one cell is left.
        waitFor(() -> grid.getChildCount() == 1);
    }

    @Test
    public void orderNotYetReceivedCannotBeEvaluated() {
        open(order("[{\"number\":1,\"product_id\":2,\"package_id\":3}]", 2));
        tap(f.tvFunction);
        waitForToast("该订单不能评价");
        // The toast is the only response: the fragment stays in front.
        assertSame(f, current(main));
    }
}
