/*
 * Shows the user's profile for editing and submits the changes, then leaves for a screen chosen by
 * the `from` code given to the constructor. On creation it asks the Presenter for the user, and
 * getUserInfo fills the nickname, avatar, sex, area and birthday views and seeds the birthday
 * fields. Sex, area, birthday and avatar are changed through an action sheet, a location screen
 * whose result arrives as a bus event, a date picker, and an image picker behind a permission
 * check. Submitting either uploads the picked avatar first, with uploadFile then sending the
 * profile, or sends the profile at once. updateUserInfo closes the progress dialog and navigates
 * back.
 */
package fragment.admin;

import adapter.UserRequest;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import base.BaseFragment;

import bean.MessageEvent;
import bean.Resource;
import bean.User;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import coder.mylibrary.util.DateUtil;
import coder.mylibrary.util.ToastUtil;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;
import com.xiyoukeji.westlake.activity.MainActivity;

import fragment.gift.ProductDetailFragment;
import fragment.gift.ProductListFragment;
import fragment.other.MainFragment;
import fragment.stay.StayDetailFragment;
import fragment.ticket.TicketDetailFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

import mvp.Presenter;
import mvp.ViewsContainer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import utils.Util;

@SuppressLint("ValidFragment")
@RuntimePermissions
public class PersonInfoEditFragment extends BaseFragment implements ViewsContainer.PersonInfoDetailView {

    @BindView(R.id.qmuiBar)
    QMUITopBar qmuiBar;
    @BindView(R.id.imgAvatar)
    QMUIRadiusImageView imgAvatar;
    @BindView(R.id.etNick)
    EditText etNick;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvBirth)
    TextView tvBirth;
    @BindView(R.id.btSubmit)
    QMUIRoundButton btSubmit;
    /**
     * Created in onCreateView; its replies come back through the PersonInfoDetailView methods
     * getUserInfo, uploadFile and updateUserInfo.
     */
    Presenter presenter;
    /**
     * Birthday with a 0-based month, as DatePicker uses; -1 means no date is known and keeps the
     * birthday out of the submitted map. These are set from the loaded profile and again from the
     * date picker.
     */
    int sYear = -1,
            sMonth = -1,
            sDay = -1;
    /**
     * Destination code: 0 pops to MainFragment, 1 restarts MainActivity, 2 pops this fragment, and
     * 3 to 6 pop to product detail, stay detail, ticket detail and product list. The same switch
     * runs for the back arrow, the back key and a successful save; any other code does nothing.
     */
    int from;
    /**
     * Progress dialog shown while a submit is in flight.
     */
    QMUITipDialog tipDialog;

    int sHour, sMinute;
    /**
     * Becomes 0 or 1 only when the sex sheet is used; the loaded value never sets it, so an
     * untouched sex is not sent.
     */
    int sex = -1;
    /**
     * Images returned by the picker; only the first is previewed and uploaded, and a non-empty
     * list makes submit upload before saving.
     */
    ArrayList<ImageItem> list = new ArrayList<>();

    /**
     * Today's date and time, read in onCreateView; the date opens the picker and is the reference
     * date for getBirth.
     */
    int mYear,
            mMonth,
            mDay,
            mHour,
            mMinute;

    /**
     * Set only by a flag-0 location event; an empty value is left out of the submitted map.
     */
    String province = "";
    String city = "";
    String area = "";

    public PersonInfoEditFragment(int from) {
        this.from = from;
    }

    @Override
    protected View onCreateView() {
        super.onCreateView();
        View contentView = View.inflate(getActivity(), R.layout.fragment_person_info_edit, null);
        ButterKnife.bind(this, contentView);

        // Built once here and reused by every submit.
        tipDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在提交")
                .create();
        tipDialog.setCanceledOnTouchOutside(false);
        // Consuming every key, back included, keeps the dialog up until updateUserInfo or a
        // flag-100 event dismisses it.
        tipDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });

        qmuiBar.addLeftImageButton(R.mipmap.back_white, R.id.topbar_left_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (from) {
                    case 0:
                        ((QMUIFragmentActivity)getActivity()).popBackStack(MainFragment.class);
                        break;
                    case 1:
                        getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                        getActivity().finish();
                        break;
                    case 2:
                        popBackStack();
                        break;
                    case 3:
                        ((QMUIFragmentActivity)getActivity()).popBackStack(ProductDetailFragment.class);
                        break;
                    case 4:
                        ((QMUIFragmentActivity)getActivity()).popBackStack(StayDetailFragment.class);
                        break;
                    case 5:
                        ((QMUIFragmentActivity)getActivity()).popBackStack(TicketDetailFragment.class);
                        break;
                    case 6:
                        ((QMUIFragmentActivity)getActivity()).popBackStack(ProductListFragment.class);
                        break;
                }
            }
        });

        // A skip button is added for every code except 2; it leaves without saving, to the same
        // destination as the back arrow.
        switch (from) {
            case 0:
                qmuiBar.addRightTextButton("跳过", R.id.topbar_left_back_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((QMUIFragmentActivity)getActivity()).popBackStack(MainFragment.class);
                    }
                });
                break;
            case 1:
                qmuiBar.addRightTextButton("跳过", R.id.topbar_left_back_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                        getActivity().finish();
                    }
                });
                break;
            case 3:
                qmuiBar.addRightTextButton("跳过", R.id.topbar_left_back_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((QMUIFragmentActivity)getActivity()).popBackStack(ProductDetailFragment.class);
                    }
                });
                break;
            case 4:
                qmuiBar.addRightTextButton("跳过", R.id.topbar_left_back_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((QMUIFragmentActivity)getActivity()).popBackStack(StayDetailFragment.class);
                    }
                });
                break;
            case 5:
                qmuiBar.addRightTextButton("跳过", R.id.topbar_left_back_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((QMUIFragmentActivity)getActivity()).popBackStack(TicketDetailFragment.class);
                    }
                });
                break;
            case 6:
                qmuiBar.addRightTextButton("跳过", R.id.topbar_left_back_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((QMUIFragmentActivity)getActivity()).popBackStack(ProductListFragment.class);
                    }
                });
                break;
        }

        // Captured once per view creation, so both the age and the picker's start date use this
        // moment.
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);

        qmuiBar.setTitle("个人信息");
        presenter = new Presenter(this);
        // The request is asynchronous; the views are filled later by getUserInfo.
        getPersonInfo();
        return contentView;
    }

    /**
     * Returns true only for a back-key press, after navigating the same way as the back arrow;
     * other keys and key-up events return false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        //按下的如果是BACK
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            flag = true;

            switch (from) {
                case 0:
                    ((QMUIFragmentActivity)getActivity()).popBackStack(MainFragment.class);
                    break;
                case 1:
                    getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                    getActivity().finish();
                    break;
                case 2:
                    popBackStack();
                    break;
                case 3:
                    ((QMUIFragmentActivity)getActivity()).popBackStack(ProductDetailFragment.class);
                    break;
                case 4:
                    ((QMUIFragmentActivity)getActivity()).popBackStack(StayDetailFragment.class);
                    break;
                case 5:
                    ((QMUIFragmentActivity)getActivity()).popBackStack(TicketDetailFragment.class);
                    break;
                case 6:
                    ((QMUIFragmentActivity)getActivity()).popBackStack(ProductListFragment.class);
                    break;
            }
        }
        return flag;
    }

    @Override
    protected boolean canDragBack() {
        return false;
    }

    private void getPersonInfo() {
        // Sends an empty parameter map; the reply arrives in getUserInfo.
        presenter.getUserInfo(new HashMap<>(), 1);
    }

    @Override
    public void getUserInfo(UserRequest userRequest) {
        User user = userRequest.getUser();
        etNick.setText(user.getNickname());
        String url = "url";
        if (userRequest.getUser().getResource() != null) {
            url = userRequest.getUser().getResource().getResource_url();
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        Picasso.with(getActivity()).load(url).resize(100, 100).error(R.mipmap.avatar_large).placeholder(R.mipmap.avatar_large).into(imgAvatar);
        // Only 0 and 1 set a label; any other value leaves the layout's text.
        switch (user.getSex()) {
            case 0:
                tvSex.setText("男");
                break;
            case 1:
                tvSex.setText("女");
                break;
        }
        // Joined with no separator, so empty parts simply drop out.
        tvArea.setText(user.getProvince() + user.getCity() + user.getArea());
        // The birthday is stored in seconds and scaled to milliseconds before formatting. Seeding
        // these fields means an untouched birthday is still sent on submit.
        sYear = new Integer(DateUtil.getTime(user.getBirthday() * 1000L, "yyyy"));
        // 月份按0起算，与DatePicker保持一致
        sMonth = new Integer(DateUtil.getTime(user.getBirthday() * 1000L, "MM")) - 1;
        sDay = new Integer(DateUtil.getTime(user.getBirthday() * 1000L, "dd"));
        // getBirth reads sYear, sMonth and sDay, so it must run after they are set above.
        tvBirth.setText(DateUtil.getTime(user.getBirthday() * 1000, "yyyy-MM-dd") + "  " + getBirth() + "岁  " + String.valueOf(getConstellations(DateUtil.getTime(user.getBirthday() * 1000L, "yyyy-MM-dd"))));

    }

    @Override
    public void updateUserInfo() {
        // Closes the dialog opened by submit before navigating; the switch matches the back arrow.
        tipDialog.dismiss();
        switch (from) {
            case 0:
                ((QMUIFragmentActivity)getActivity()).popBackStack(MainFragment.class);
                break;
            case 1:
                getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                getActivity().finish();
                break;
            case 2:
                popBackStack();
                break;
            case 3:
                ((QMUIFragmentActivity)getActivity()).popBackStack(ProductDetailFragment.class);
                break;
            case 4:
                ((QMUIFragmentActivity)getActivity()).popBackStack(StayDetailFragment.class);
                break;
            case 5:
                ((QMUIFragmentActivity)getActivity()).popBackStack(TicketDetailFragment.class);
                break;
            case 6:
                ((QMUIFragmentActivity)getActivity()).popBackStack(ProductListFragment.class);
                break;
        }
    }

    @OnClick({R.id.llAvatar, R.id.llSex, R.id.llArea, R.id.llBirth, R.id.btSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llAvatar:
                // Goes through the dispatcher, so showChoice runs only once storage and camera are
                // granted.
                PersonInfoEditFragmentPermissionsDispatcher.showChoiceWithCheck(PersonInfoEditFragment.this);
                break;
            case R.id.llSex:
                // Cancel closes the sheet without touching sex.
                PromptButton cancelButton = new PromptButton("取消", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {

                    }
                });
                cancelButton.setTextColor(Color.parseColor("#0076ff"));
                PromptDialog promptDialog = new PromptDialog(getActivity());
                promptDialog.showAlertSheet("性别", true, cancelButton,
                        new PromptButton("男", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton promptButton) {
                                tvSex.setText("男");
                                sex = 0;
                            }
                        }), new PromptButton("女", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton promptButton) {
                                tvSex.setText("女");
                                sex = 1;
                            }
                        }));
                break;
            // The area is not set here; province, city and area change only when a flag-0 event
            // reaches Event.
            case R.id.llArea:
                startFragment(new MapLocationFragment());
                break;
            case R.id.llBirth:
                // The picker opens on today, not on the stored birthday. The fields are assigned
                // before getBirth and the label read them. The month is 0-based, so 1 is added for
                // display and for getConstellations: month 0, day 25 gives "1-25" and 水瓶座.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                sYear = year;
                                sMonth = month;
                                sDay = dayOfMonth;
                                tvBirth.setText(year + "-" + (month + 1) + "-" + dayOfMonth + "  " + getBirth() + "岁  " + getConstellations(year + "-" + (month + 1) + "-" + dayOfMonth));
                            }
                        }
                        , mYear, mMonth, mDay);
                datePickerDialog.show();
                break;
            case R.id.btSubmit:
                Map map = new HashMap();
                // An empty nickname stops here, before the dialog shows; whitespace alone passes.
                if (etNick.getText().toString().equals("")) {
                    ToastUtil.showShort("请输入昵称");
                    return;
                }
                // Stays up until updateUserInfo or a flag-100 event.
                tipDialog.show();
                // With a picked image, the map is built later in uploadFile, once the upload
                // returns its resource id.
                if (list.size() > 0) {
                    presenter.uploadFile(list.get(0).path, 2);
                } else {
                    map.put("nickname", etNick.getText().toString());
                    if (!province.equals("")) {
                        map.put("province", province);
                    }
                    if (!city.equals("")) {
                        map.put("city", city);
                    }
                    if (!area.equals("")) {
                        map.put("area", area);
                    }
                    if (sex != -1) {
                        map.put("sex", sex);
                    }
                    // Sent only when all three parts are set. sMonth + 1 turns the 0-based month
                    // into a calendar month: 1990, 0, 5 gives "1990-1-5 00:00:00", and dividing by
                    // 1000 sends seconds.
                    if (sYear != -1 && sMonth != -1 && sDay != -1) {
                        map.put("birthday", DateUtil.date2TimeStamp(sYear + "-" + (sMonth + 1) + "-" + sDay + " 00:00:00", null) / 1000L);
                    }
                    presenter.updateUserInfo(map);
                }
                break;
        }
    }

    @Override
    public void uploadFile(Resource resource) {
        // Builds the same fields as the direct submit path, plus the id of the uploaded avatar.
        Map map = new HashMap();
        map.put("resource_id", resource.getId());
        map.put("nickname", etNick.getText().toString());
        if (!province.equals("")) {
            map.put("province", province);
        }
        if (!city.equals("")) {
            map.put("city", city);
        }
        if (!area.equals("")) {
            map.put("area", area);
        }
        if (sex != -1) {
            map.put("sex", sex);
        }
        if (sYear != -1 && sMonth != -1 && sDay != -1) {
            map.put("birthday", DateUtil.date2TimeStamp(sYear + "-" + (sMonth + 1) + "-" + sDay + " 00:00:00", null) / 1000L);
        }
        presenter.updateUserInfo(map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getFlag() == 0) {
            ReverseGeoCodeResult.AddressComponent component = (ReverseGeoCodeResult.AddressComponent) messageEvent.getObject();
            tvArea.setText(component.province + component.city + component.district);
            province = component.province;
            city = component.city;
            area = component.district;
        } else if (messageEvent.getFlag() == 100) {
            tipDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this subscriber from the default bus when the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showChoice() {
        // Util.changeAvatar receives the click handler. Camera starts ImageGridActivity with
        // "TAKE" under request 101; album switches the picker to single selection under request
        // 100. Both results reach onActivityResult.
        Util.changeAvatar(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                switch (v.getId()) {
                    case R.id.btn_camera_avatar_dialog:
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, 101);
                        break;
                    case R.id.btn_album_avatar_dialog:
                        ImagePicker.getInstance().setMultiMode(false);
                        startActivityForResult(intent, 100);
                }

            }
        });
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void denied() {
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void nerverAskAgain() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CODE_ITEMS returns picked image items. Both request codes replace the avatar
        // list with the picked items and preview the first one.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                list = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                Picasso.with(getActivity()).load(new File(list.get(0).path)).resize(100, 100).error(R.mipmap.avatar_large).placeholder(R.mipmap.avatar_large).into(imgAvatar);
                Log.d("ttt", "0");
            } else if (data != null && requestCode == 101) {
                Log.d("ttt", "1");
                list = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                Picasso.with(getActivity()).load(new File(list.get(0).path)).resize(100, 100).error(R.mipmap.avatar_large).placeholder(R.mipmap.avatar_large).into(imgAvatar);
            }
        } else if (data != null && requestCode == 102) {
            if (resultCode == ImagePicker.RESULT_CODE_BACK) {
                Log.d("ttt", "2");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that request code 2 reaches showChoice, denied or nerverAskAgain.
        PersonInfoEditFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Row i is month i + 1: the sign before that month's cutoff day, then the sign from the cutoff
     * on.
     */
    private String[][] constellations = {{"摩羯座", "水瓶座"}, {"水瓶座", "双鱼座"}
            , {"双鱼座", "白羊座"}, {"白羊座", "金牛座"}, {"金牛座", "双子座"}
            , {"双子座", "巨蟹座"}, {"巨蟹座", "狮子座"}, {"狮子座", "处女座"}
            , {"处女座", "天秤座"}, {"天秤座", "天蝎座"}, {"天蝎座", "射手座"}, {"射手座", "摩羯座"}};
    /**
     * Cutoff day for each month, in the same order as the rows above.
     */
    private int[] date = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /**
     * Expects "year-month-day"; parseInt accepts both "03" and "3". For "1990-3-25", month 3 picks
     * cutoff 21 and row 2, and since 25 ≥ 21 the result is 白羊座; day 20 would give 双鱼座.
     */
    private String getConstellations(String time) {
        String[] data = time.split("-");//将时间用“-”拆分为数组
        int day = date[Integer.parseInt(data[1]) - 1];
        String[] cl1 = constellations[Integer.parseInt(data[1]) - 1];
        return Integer.parseInt(data[2]) >= day ? cl1[1] : cl1[0];
    }

    /**
     * Whole years from the chosen birthday to today's mYear, mMonth and mDay. A birth year at or
     * after the current one gives 0. Otherwise one year is taken off if this year's birthday has
     * not come yet: a year gap of 30, the same month index 4, today day 10 and birth day 15 give
     * 29. The second branch only ever sees equal months, because smaller ones were caught first.
     */
    private Integer getBirth() {
        int age = mYear - sYear;
        if (sYear >= mYear) {
            age = 0;
        } else {
            if (mMonth < sMonth) {
                age--;
            } else if (mMonth <= sMonth) {
                if (mDay < sDay) {
                    age--;
                }
            }
        }
        return age;
    }
}
