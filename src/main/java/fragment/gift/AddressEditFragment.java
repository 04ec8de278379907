/*
 * Lets the user enter a new delivery address or edit an existing one, then sends it to the
 * presenter to be saved. The fields are filled by sticky MessageEvents. The save button, the
 * toggle listener and the event handler share the isDefault, area and editId fields, which
 * together make up the request map. When the presenter succeeds it calls addOrUpdateAddress, which
 * shows a toast and leaves the screen.
 */
package fragment.gift;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import base.BaseFragment;

import bean.Address;
import bean.MessageEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import coder.mylibrary.util.ToastUtil;
import coder.mylibrary.widget.ToggleButton;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.xiyoukeji.westlake.R;

import fragment.admin.MapLocationFragment;

import java.util.HashMap;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class AddressEditFragment extends BaseFragment implements ViewsContainer.AddressAddView {
    @BindView(R.id.topbar)
    QMUITopBar topbar;


    @BindView(R.id.etName)
    EditText etName;


    @BindView(R.id.etPhone)
    EditText etPhone;

    @BindView(R.id.etAddress)
    EditText etAddress;

    @BindView(R.id.etCity)
    TextView etCity;

    @BindView(R.id.tb)
    ToggleButton tb;

    Presenter presenter;
    /**
     * Holds 0 or 1 and is changed only by the toggle listener. It is sent as "is_default".
     */
    int isDefault = 0;
    /**
     * A value of 0 means add and 1 means edit. It picks the title and decides whether "id" is
     * sent. Any other value leaves the title unset and sends no id.
     */
    int from;

    /**
     * Set only by a flag 9 event. If no such event arrives, an edit sends id 0.
     */
    int editId = 0;

    /**
     * Stays empty until an event sets it, and an empty area blocks saving.
     */
    String area = "";

    public AddressEditFragment(int from) {
        this.from = from;
    }



    /**
     * Sticky, so an event posted just before this fragment registers is still delivered; the
     * flag 9 event is taken off once read, so a later add screen starts empty. Flag 9 carries an
     * Address to edit, and any other flag is taken to carry a reverse-geocode address component.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if(event.getFlag() == 9){
            EventBus.getDefault().removeStickyEvent(event);
            Address address = (Address)event.getObject();
            editId = address.getId();
            etName.setText(address.getName());
            etPhone.setText(address.getPhone());
            etAddress.setText(address.getAddress());
            area = address.getArea();
            etCity.setText(address.getArea());
            if(address.getIs_default() == 1) {
                tb.toggle(true);
            }

        }else{
            ReverseGeoCodeResult.AddressComponent addressComponent = (ReverseGeoCodeResult.AddressComponent) event.getObject();
            // Province, city and district are joined with no separator, and sent as "area".
            area = addressComponent.province + addressComponent.city + addressComponent.district;
            etCity.setText(area);
        }

    }

    private ViewGroup.LayoutParams getAccessoryLayoutParams(){
        return new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
    }

    @Override
    protected View onCreateView() {
        super.onCreateView();
        // Inflated without a parent, and bound before any field below is used.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_address_edit, null);
        ButterKnife.bind(this, view);
        // Created after binding so that its callback, addOrUpdateAddress, can touch the bound
        // views.
        presenter = new Presenter(this);

        topbar.addLeftImageButton(R.mipmap.back_white, R.id.topbar_left_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });
        switch (from){
            case 0:
                topbar.setTitle("新增地址");
                break;
            case 1:
                topbar.setTitle("编辑地址");
                break;
        }

        topbar.addRightTextButton("保存", R.id.topbar_right_change_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A value made only of spaces is not empty here, so it passes the check. Only
                // zero-length text or an empty area is rejected.
                if(etName.getText().toString().equals("")||
                        etPhone.getText().toString().equals("")||
                        etAddress.getText().toString().equals("")||
                        area.equals("")){
                    ToastUtil.showShort("将信息填写完整");
                    return;
                }
                Map map = new HashMap();
                map.put("name",etName.getText().toString());
                map.put("phone",etPhone.getText().toString());
                map.put("address",etAddress.getText().toString());
                map.put("area",area);
                // Sent as the int 0 or 1, not as a boolean.
                map.put("is_default",isDefault);
                // Only the edit mode sends "id", which lets the same presenter call update an
                // existing address instead of adding one.
                if(from == 1){
                    map.put("id",editId);
                }
                presenter.addOrUpdateAddress(map);
            }
        });

        tb.setOnToggleListener(new ToggleButton.OnToggleListener() {
            @Override
            public void onToggle(boolean b) {
                if (b){
                    isDefault = 1;
                }else {
                    isDefault = 0;
                }
            }
        });

        return view;
    }

    @OnClick({R.id.llCity, R.id.llAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llCity:
                // The chosen location comes back as a non-flag-9 event, which sets area and the
                // city text.
                startFragment(new MapLocationFragment());
                break;
            case R.id.llAddress:
                // requestFocus only succeeds on a focusable view, so both flags are set first.
                etAddress.setFocusable(true);
                etAddress.setFocusableInTouchMode(true);
                etAddress.requestFocus();
                // Asks for the soft keyboard to be shown along with the focused field.
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                break;
        }
    }



    @Override
    public void addOrUpdateAddress(Object object) {
        // Called by the presenter after a successful save, and returns to the previous screen.
        ToastUtil.showShort("保存成功");
        popBackStack();
    }
}
