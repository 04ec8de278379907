/*
 * Drives the product return form end to end. A new order is forced to the paid status on the
 * shared server, and the form opens on its first order line. Album results are fed straight into
 * onActivityResult, and submission is checked by reading the user's return list back through
 * MainHttp. The photo helper expects resources to grow by exactly one per pick, so picks must run
 * one at a time.
 */
package fragment.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import bean.ProductOrderRequest;
import bean.ProductOrderReturnRequest;
import bean.Resource;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.xiyoukeji.westlake.R;

import http.MainHttp;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class RequestReturnFragmentTest extends OrderDetailTest {

    /** The return form for the only product of a new paid order. */
    RequestReturnFragment openForm() {
        int id = productOrder();
        // Status 1 is set before the order is fetched and the form opened, so both see the paid
        // order.
        server.setStatus("product_order", id, 1);
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", id);
        ProductOrderRequest order = (ProductOrderRequest) request(s -> new MainHttp().getProductOrderById(map, s));
        return open(new RequestReturnFragment(id, order.getProductOrder().getOrderProduct().get(0).getId()));
    }

    /** Picks a photo as the album would answer, and waits for its upload. */
    Resource pick(RequestReturnFragment f) throws IOException {
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        int before = f.resources.size();
        // Calls onActivityResult directly, so no album activity has to run; the intent carries a
        // one-item list whose file holds three bytes.
        f.onActivityResult(100, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        waitFor(() -> f.resources.size() == before + 1);
        // Index before is the slot the new upload was appended to; with no photos yet it is 0.
        return f.resources.get(before);
    }

    View cell(RequestReturnFragment f, int position, int id) {
        // Measures and lays out with fixed bounds so the RecyclerView has attached children to
        // look up by position.
        f.recycle.measure(0, 0);
        f.recycle.layout(0, 0, 1000, 4000);
        return f.recycle.getChildAt(position).findViewById(id);
    }

    @Test
    public void aReasonIsNeeded() {
        RequestReturnFragment f = openForm();
        // Whitespace alone counts as no reason: the toast shows and the form stays on top.
        f.etReason.setText("  ");
        click(main.findViewById(R.id.btSubmit));
        waitForToast("请填写退货原因");
        assertSame(f, current(main));
    }

    /** The add cell opens the album; up to 5 photos; a deleted photo takes its upload with it. */
    @Test
    public void requestAReturnWithPhotos() throws IOException {
        RequestReturnFragment f = openForm();
        click(cell(f, 0, R.id.imgPhoto));
        tapDialog("从相册选择");
        assertEquals(ImageGridActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        for (int i = 0; i < 5; i++) {
            pick(f);
        }
        assertEquals(5, f.images.size());
        assertTrue(f.images.get(4).path != null);
        Resource second = f.resources.get(1);
        // Deleting the first photo shifts the later uploads down, and the grid keeps five slots by
        // ending with an empty item as the add cell: 5 photos become 4 plus one item with a null
        // path.
        click(cell(f, 0, R.id.imgDelete));
        assertEquals(second, f.resources.get(0));
        assertEquals(5, f.images.size());
        assertEquals(null, f.images.get(4).path);

        f.etReason.setText("尺寸不合适");
        click(main.findViewById(R.id.btSubmit));
        waitForToast("申请成功");
        ProductOrderReturnRequest returns = (ProductOrderReturnRequest) request(s -> new MainHttp().getProductOrderReturnListByUser(new HashMap<>(), s));
        assertEquals("尺寸不合适", returns.getProductOrderReturnList().get(0).getReturns_reason());
    }
}
