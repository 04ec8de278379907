/*
 * Checks that the coordinates at the map's centre, after the user moves the map, are carried back
 * into the address form and saved as the address's area. The test opens the address editor for a
 * signed-in user, opens the map from it, pans the map and confirms. It then saves the form and
 * reads the address back.
 */
package fragment.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import bean.AddressList;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.xiyoukeji.westlake.AppTest;
import com.xiyoukeji.westlake.R;
import com.xiyoukeji.westlake.activity.MainActivity;

import fragment.gift.AddressEditFragment;

import http.MainHttp;

import java.util.HashMap;

import org.junit.Test;

public class MapLocationFragmentTest extends AppTest {

    @Test
    public void thePlaceAtTheMapsCentreFillsTheAddressScreen() {
        signIn();
        Activity main = start(MainActivity.class);
        ((QMUIFragmentActivity) main).startFragment(new AddressEditFragment(0));
        // Tapping the city field opens MapLocationFragment on top, and the next line casts the
        // current fragment to it.
        main.findViewById(R.id.llCity).performClick();
        MapLocationFragment map = (MapLocationFragment) current(main);
        // The label shows latitude and longitude with six decimals. It first shows the map's
        // starting centre.
        waitFor(() -> map.tvLocation.getText().toString().equals("30.228182,120.118284"));
        // the user moves the map
        map.mapview.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(30.25, 120.16)).zoom(15).build()));
        // 30.25 and 120.16 appear with six decimals each, so the label follows the map's new
        // centre.
        waitFor(() -> map.tvLocation.getText().toString().equals("30.250000,120.160000"));
        // Confirming returns to AddressEditFragment with the coordinates in its city field.
        main.findViewById(R.id.topbar_right_change_button).performClick();

        assertTrue(current(main) instanceof AddressEditFragment);
        assertEquals("30.250000,120.160000", ((TextView) main.findViewById(R.id.etCity)).getText().toString());
        ((EditText) main.findViewById(R.id.etName)).setText("张三");
        ((EditText) main.findViewById(R.id.etPhone)).setText("13800000000");
        ((EditText) main.findViewById(R.id.etAddress)).setText("南山路1号");
        main.findViewById(R.id.topbar_right_change_button).performClick();
        waitForToast("保存成功");
        AddressList saved = (AddressList) request(s -> new MainHttp().getAddressList(new HashMap(), s));
        // The saved area holds the same coordinate text that the map put into the form.
        assertEquals("30.250000,120.160000", saved.getAddressList().get(0).getArea());
    }
}
