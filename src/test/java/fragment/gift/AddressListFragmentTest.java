/*
 * Exercises the address list and the edit page opened from it, using addresses made through
 * addAddress before the page opens. list(count) opens a fresh AddressListFragment and waits until
 * its loaded list holds exactly count entries, which is every test's starting point. From there
 * the tests choose, add, edit and delete rows. They check both the list on screen and, through
 * addresses(), the server side.
 */
package fragment.gift;

import static org.junit.Assert.*;

import bean.Address;
import bean.MessageEvent;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.xiyoukeji.westlake.R;

import fragment.admin.MapLocationFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AddressListFragmentTest extends ShopTest {

    private AddressListFragment list(int count) {
        AddressListFragment page = open(new AddressListFragment());
        // The wait is for an exact count, not just a non-empty list, so later row reads see every
        // address.
        waitFor(() -> page.list.size() == count);
        return page;
    }

    @Test
    public void showsTheAddressesAndAChoiceGoesBackWithIt() {
        signIn();
        addAddress("张三", 1);
        addAddress("李四", 0);
        AddressListFragment page = list(2);
        // The default address, made with flag 1, is row 0, and its text carries the 默认地址 prefix
        // before the street.
        assertEquals("[默认地址]北山街1号", text(row(page.itemRemove, 0), R.id.tvAddress));
        listen();
        // Tapping a row sends the choice back: the page leaves the top, and the event recorded
        // after listen() carries flag 1 with the tapped Address.
        click(row(page.itemRemove, 1));
        assertNotSame(page, current(main));
        assertEquals(1, last.getFlag());
        assertEquals("李四", ((Address) last.getObject()).getName());
    }

    @Test
    public void addsAnAddressWithThePickedAreaAsDefault() {
        signIn();
        addAddress("旧地址", 1);
        AddressListFragment page = list(1);
        click(page, R.id.btLogin);
        AddressEditFragment edit = (AddressEditFragment) current(main);
        click(edit, R.id.topbar_right_change_button);
        // Saving with every field empty is refused with a toast.
        waitForToast("将信息填写完整");

        edit.etName.setText("赵六");
        edit.etPhone.setText("13900001111");
        edit.etAddress.setText("南山路2号");
        click(edit, R.id.llCity);
        assertTrue(current(main) instanceof MapLocationFragment);
        ReverseGeoCodeResult.AddressComponent place = new ReverseGeoCodeResult.AddressComponent();
        place.province = "浙江省";
        place.city = "杭州市";
        place.district = "上城区";
        // The map page answers with a MessageEvent of flag 0 carrying province, city and district.
        // After the pop, the edit page shows the three joined with no separator.
        EventBus.getDefault().post(new MessageEvent<>(0, place));
        main.popBackStack();
        assertEquals("浙江省杭州市上城区", edit.etCity.getText().toString());
        // Tapping tb before saving gives the new address the is_default of 1 checked at the end.
        click(edit.tb);
        click(edit, R.id.topbar_right_change_button);
        waitForToast("保存成功");
        // The new address is listed first, ahead of the old default.
        waitFor(() -> page.list.size() == 2 && "赵六".equals(page.list.get(0).getName()));
        assertEquals(1, (int) page.list.get(0).getIs_default());
    }

    @Test
    public void editSavesTheChangeAndKeepsTheDefault() {
        signIn();
        addAddress("王五", 1);
        addAddress("孙七", 0);
        AddressListFragment page = list(2);
        click(row(page.itemRemove, 0).findViewById(R.id.imgEdit));
        AddressEditFragment edit = (AddressEditFragment) current(main);
        waitFor(() -> "王五".equals(edit.etName.getText().toString()));
        edit.etName.setText("王五六");
        click(edit, R.id.topbar_right_change_button);
        waitForToast("保存成功");
        waitFor(() -> "王五六".equals(page.list.get(0).getName()));
        List<Address> saved = addresses();
        // Only the name was edited, so the area and the default flag are expected as they were
        // created.
        assertEquals("浙江省杭州市西湖区", saved.get(0).getArea());
        assertEquals(1, (int) saved.get(0).getIs_default());
    }

    @Test
    public void theAddScreenAfterAnEditStartsEmpty() {
        signIn();
        addAddress("王五", 1);
        AddressListFragment page = list(1);
        click(row(page.itemRemove, 0).findViewById(R.id.imgEdit));
        AddressEditFragment edit = (AddressEditFragment) current(main);
        waitFor(() -> "王五".equals(edit.etName.getText().toString()));
        main.popBackStack();
        click(page, R.id.btLogin);
        AddressEditFragment add = (AddressEditFragment) current(main);
        assertEquals("", add.etName.getText().toString());
        // An editId of 0 and an empty name show that the add screen carries nothing over from the
        // edit just closed.
        assertEquals(0, add.editId);
    }

    @Test
    public void deletesFromTheSlideButton() {
        signIn();
        addAddress("甲", 1);
        addAddress("乙", 0);
        AddressListFragment page = list(2);
        click(row(page.itemRemove, 1).findViewById(R.id.tv_delete));
        waitFor(() -> page.list.size() == 1);
        // The delete happens in place: the page stays on top and the server keeps one address.
        assertSame(page, current(main));
        assertEquals(1, addresses().size());
    }

    @Test
    public void tenAddressesAtMost() {
        signIn();
        for (int i = 0; i < 10; i++) {
            addAddress("地址" + i, 0);
        }
        AddressListFragment page = list(10);
        click(page, R.id.btLogin);
        // With ten addresses, the add button opens no page and shows a dialog instead.
        assertSame(page, current(main));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
