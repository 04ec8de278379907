/*
 * Shows one stay's detail page, with a header above a list of rooms. The header holds an image
 * carousel, name, price range, nearest point of interest, check-in and check-out dates and a room
 * count. onCreateView binds the views, registers the WeChat and Weibo share clients and builds the
 * list, header and two bottom sheets in initView; getData then asks the presenter for the stay and
 * its nearest POI, and the results come back through getStayInfo and getNestestPoi. Tapping a room
 * opens a detail sheet, and ordering from the sheet or a row's child view goes through a login and
 * bound-phone check before opening MakeStayOrderFragment with the room, room count, date labels
 * and timestamps. The date pickers share beginStemp, endStemp, the limit stamps and night, so each
 * change recomputes the night count from the two stamps.
 */
package fragment.stay;

import adapter.RollPagerResourceAdapter;
import adapter.StayRoomListAdapter;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseFragment;

import bean.MessageEvent;
import bean.PoiRequest;
import bean.Resource;
import bean.Stay;
import bean.StayInfoRequest;
import bean.StayRoom;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.springviewlibrary.container.AliFooter;
import c.springviewlibrary.container.AliHeader;
import c.springviewlibrary.widget.SpringView;

import coder.mylibrary.util.DateUtil;
import coder.mylibrary.util.SPUtil;
import coder.mylibrary.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiyoukeji.westlake.R;

import fragment.admin.PhoneBindFragment;
import fragment.other.LoginFragment;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.Util;

import widgets.RecycleViewDivider;

/**
 * The stay id and name arrive through a constructor rather than fragment arguments, which is what
 * the ValidFragment lint suppression covers; the class is also the Weibo share callback target.
 */
@SuppressLint("ValidFragment")
public class StayDetailFragment extends BaseFragment implements ViewsContainer.StayDetailView, WbShareCallback {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.springview)
    SpringView springView;
    /**
     * Rooms backing the adapter; getStayInfo clears and refills it, and pos indexes into it.
     */
    List<StayRoom> list = new ArrayList<>();
    /**
     * Images for the header carousel; after getStayInfo it holds at least one entry, a placeholder
     * when the stay has none.
     */
    List<Resource> resources = new ArrayList<>();
    /**
     * Images of the room whose sheet is open, refilled on each row tap with the same placeholder
     * rule.
     */
    List<Resource> roomResources = new ArrayList<>();
    QMUIBottomSheet qmuiBottomSheet, shareSheet;
    StayRoomListAdapter adapter;
    Presenter presenter;
    Integer stayId;
    Stay stay;
    QMUIDialog dialog;
    String stayName;
    RollPagerResourceAdapter rollPagerAdapter, roomPagerAdapter;
    ViewHolder viewHolder;
    SheetHolder sheetHolder;
    ShareHolder shareHolder;
    /**
     * Room count, kept at 1 or more by the minus button, multiplied into the sheet's deposit and
     * passed to the order screen.
     */
    int number = 1;
    /**
     * Millisecond timestamps of local midnights parsed from "yyyy-MM-dd" strings;
     * beginStemp/endStemp are the chosen stay, the Limit pair the earliest allowed dates, all
     * seeded by getCalendar.
     */
    Long beginStemp = 0L, endStemp = 0L, beginLimitStemp = 0L, endLimitStemp = 0L;
    /**
     * Whole nights between beginStemp and endStemp, recomputed whenever a picker changes either
     * stamp.
     */
    long night = 1;
    /**
     * Initial dates shown by the two pickers, with months zero-based as in Calendar; being static,
     * they are shared by every instance and hold whatever getCalendar last wrote.
     */
    static Integer mBeginYear, mBeginMonth, mBeginDay, mEndYear, mEndMonth, mEndDay;
    /**
     * Index in list of the room used when ordering from the detail sheet.
     */
    int pos = 0;
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    /**
     * 微信
     */
    //微信id
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;
    WbShareHandler shareHandler;

    /**
     * Creates the WeChat client and registers the app id with it; onCreateView runs this before
     * any share button can call api.sendReq.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(getActivity(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * Runs on the main thread; only events with flag 3 produce the success toast, every other flag
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        if (event.getFlag() == 3) {
            ToastUtil.showShort("分享成功");
        }
    }


    /**
     * Unregistering here stops the bus from delivering events to this fragment after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public StayDetailFragment(Integer stayId, String stayName) {
        this.stayId = stayId;
        this.stayName = stayName;
    }

    /**
     * Order matters: ButterKnife must bind before initView touches springView and recycle, and the
     * presenter must exist before getData sends requests.
     */
    @Override
    protected View onCreateView() {
        super.onCreateView();
        View view = View.inflate(getActivity(), R.layout.fragment_stay_detail, null);
        ButterKnife.bind(this, view);
        regToWx();
        presenter = new Presenter(this);
        shareHandler = new WbShareHandler(getActivity());
        shareHandler.registerApp();
        initView();
        getData();
        return view;
    }

    /**
     * Both requests carry only the stay id under "id"; their answers arrive separately through
     * getStayInfo and getNestestPoi.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", stayId);
        presenter.getStayInfo(map);
        presenter.getNestestPoi(map);
    }

    private void initView() {
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadmore() {
                springView.onFinishFreshAndLoad();
            }
        });
        springView.setHeader(new AliHeader(getContext(), false));
        springView.setFooter(new AliFooter(getContext(), false));
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new StayRoomListAdapter(list);
        adapter.bindToRecyclerView(recycle);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // A room with no stock only shows a toast; otherwise the detail sheet opens and is
                // filled from that room.
                if (list.get(position).getStore() == 0) {
                    ToastUtil.showShort("房源不足");
                } else {
                    // remember the room shown in the sheet so that ordering from it uses the same room
                    pos = position;
                    qmuiBottomSheet.show();
                    sheetHolder.tvArea.setText("面积：" + list.get(position).getArea() + "㎡");
                    sheetHolder.tvBed.setText("床型：" + list.get(position).getBed_type());
                    sheetHolder.tvBreakfast.setText("早餐：" + list.get(position).getBreakfast());
                    String floor = list.get(position).getFloor();
                    // A missing or empty floor is shown as 0.
                    if (list.get(position).getFloor() == null || list.get(position).getFloor().equals("")) {
                        floor = "0";
                    }
                    sheetHolder.tvFloor.setText("楼层：" + floor + "层");
                    sheetHolder.tvName.setText(list.get(position).getName());
                    sheetHolder.tvNumber.setText(night + "晚" + number + "间，订金");
                    // Deposit shown is deposit times rooms times nights, e.g. a deposit of 200 for
                    // 2 rooms over 3 nights passes 1200 to getDecimal; it uses number and night as
                    // they stand when the sheet opens.
                    sheetHolder.tvPrice.setText(getActivity().getResources().getString(R.string.symble) + getDecimal(list.get(position).getDeposit() * number * night));
                    sheetHolder.tvStay.setText("可住" + list.get(position).getNumber_max() + "人");
                    sheetHolder.tvRemain.setText("" + list.get(position).getStore());
                    sheetHolder.tvPriceReal.setText("参考价格：" + getDecimal(list.get(position).getPrice()) + "元/间/晚");

                    // With no room images a Resource whose url is "url" is added so the sheet
                    // carousel always has one page.
                    roomResources.clear();
                    if (list.get(position).getResource() != null && list.get(position).getResource().size() > 0)
                        roomResources.addAll(list.get(position).getResource());
                    else {
                        Resource resource = new Resource();
                        resource.setResource_url("url");
                        roomResources.add(resource);
                    }
                    roomPagerAdapter.notifyDataSetChanged();
                }

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                pos = position - 1;
                // An "isLog" value of "0", or no stored value, means not logged in, so the login
                // screen opens instead of ordering.
                if (SPUtil.get(getActivity(), "isLog", "0").toString().equals("0")) {
                    startFragment(new LoginFragment(4));
                } else {
                    // A stored phone that is empty or the literal text "null" counts as unbound
                    // and shows the bind-phone dialog.
                    if (SPUtil.get(getActivity(), "phone", "").toString().equals("") || SPUtil.get(getActivity(), "phone", "").toString().equals("null")) {
                        qmuiBottomSheet.dismiss();
                        TestDialog testDialog = new TestDialog(getContext());
                        testDialog.show();
                    } else {
                        // Date labels are passed as "MM月dd日(周X)", with the weekday in parentheses,
                        // together with the night label and both timestamps.
                        startFragment(new MakeStayOrderFragment(list.get(pos), stayId, stayName, number, viewHolder.tvDateBegin.getText().toString()
                                + "(" + viewHolder.tvWeekBegin.getText().toString() + ")", viewHolder.tvDateEnd.getText().toString()
                                + "(" + viewHolder.tvWeekEnd.getText().toString() + ")", viewHolder.tvBetween.getText().toString(), beginStemp, endStemp));
                    }
                }

            }
        });
        recycle.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 4, getResources().getColor(R.color.colorWhite)));

        // The stay header is the adapter's header view, so ViewHolder binds into it rather than
        // into the fragment layout.
        View head = View.inflate(getActivity(), R.layout.item_stayroom_head, null);
        adapter.setHeaderView(head);
        viewHolder = new ViewHolder(head);
        // Carousel advances every 5000 ms with 500 ms transitions.
        viewHolder.rollpagerview.setPlayDelay(5000);    //设置播放时间间隔
        viewHolder.rollpagerview.setAnimationDurtion(500);
        // Indicator dots: white for the current page, translucent grey for the others.
        viewHolder.rollpagerview.setHintView(new ColorPointHintView(getActivity(), Color.WHITE, Color.argb(100, 74, 74, 74)));
        rollPagerAdapter = new RollPagerResourceAdapter(viewHolder.rollpagerview, getActivity(), resources);
        viewHolder.rollpagerview.setAdapter(rollPagerAdapter);

        viewHolder.tvNumber.setText("" + number);
        // Default check-in is seven days ahead; getCalendar also seeds beginStemp, beginLimitStemp
        // and the check-in picker's start date.
        Calendar begin = getCalendar(7, 0);
        viewHolder.tvDateBegin.setText(getDateText(begin.getTime()));
        viewHolder.tvWeekBegin.setText(getWeek(begin));
        viewHolder.tvInTitle.setText("入住  " + getYearText(begin.getTime()));
        // Default check-out is eight days ahead, one day after check-in, which matches the "1晚"
        // label and night = 1 set just below.
        Calendar end = getCalendar(8, 1);
        viewHolder.tvDateEnd.setText(getDateText(end.getTime()));
        viewHolder.tvWeekEnd.setText(getWeek(end));
        viewHolder.tvOutTitle.setText("离店  " + getYearText(end.getTime()));
        viewHolder.tvBetween.setText("1晚");
        night = 1;

        // Room detail sheet, reused for every room; SheetHolder binds its views once.
        View sheetView = View.inflate(getActivity(), R.layout.sheet_package2, null);
        qmuiBottomSheet = new QMUIBottomSheet(getActivity());
        qmuiBottomSheet.setContentView(sheetView);
        sheetHolder = new SheetHolder(sheetView);
        sheetHolder.rollpagerview.setAnimationDurtion(500);
        sheetHolder.rollpagerview.setHintAlpha(0);
        // Both dot colours have zero alpha and hint alpha is 0, so the room carousel shows no
        // indicator.
        sheetHolder.rollpagerview.setHintView(new ColorPointHintView(getActivity(), Color.argb(0, 74, 74, 74), Color.argb(0, 74, 74, 74)));
        roomPagerAdapter = new RollPagerResourceAdapter(sheetHolder.rollpagerview, getActivity(), roomResources);
        sheetHolder.rollpagerview.setAdapter(roomPagerAdapter);

        // Share sheet; its buttons are handled in ShareHolder.
        View shareView = View.inflate(getActivity(), R.layout.sheet_package4, null);
        shareSheet = new QMUIBottomSheet(getActivity());
        shareSheet.setContentView(shareView);
        shareHolder = new ShareHolder(shareView);

    }

    /**
     * Hands an intent returned from Weibo to the share handler, which reports through
     * onWbShareSuccess, onWbShareCancel or onWbShareFail.
     */
    public void onNewIntent(Intent intent) {
        shareHandler.doResultIntent(intent, this);
    }

    /**
     * Weibo share outcomes, each reported only as a toast.
     */
    @Override
    public void onWbShareSuccess() {
        ToastUtil.showShort("分享成功");
    }

    @Override
    public void onWbShareCancel() {
        ToastUtil.showShort("取消分享");
    }

    @Override
    public void onWbShareFail() {
        ToastUtil.showShort("分享失败");
    }

    /**
     * 微信分享
     */
    private WXMediaMessage sendMessage() {
        // Builds the WeChat webpage message shared by both WeChat buttons; the link embeds stayId,
        // and the title and description are both the stay name.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://stay.example/admin/webview/index.html#/accommodation?id=" + stayId;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // stay is only set by getStayInfo; the share sheet opens only once it is.
        msg.title = stay.getName();
        msg.description = stay.getName();
        try {
            if (stay.getResource() != null && stay.getResource().size() > 0 && !stay.getResource().get(0).getResource_url().equals("http://url")) {
                String url = stay.getResource().get(0).getResource_url();
                if (!url.startsWith("http")) {
                    url = "http://" + url;
                }
                // Read on a worker thread while this one waits; an IOException leaves thumbData
                // unset and the message is still returned.
                Bitmap thumb = Util.getBitmap(url);
                // Thumbnail is scaled to 100×100 and the full bitmap recycled once the scaled copy
                // exists.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 100, 100, true);
                thumb.recycle();
                msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
            } else {
                // Fallback thumbnail is the launcher icon, scaled the same way.
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
                bmp.recycle();
                msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * Any activity result, whatever its request or result code, opens the login screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        startFragment(new LoginFragment(4));
    }

    /**
     * Formats as month and day, e.g. "03月05日"; a new formatter is made per call.
     */
    public String getDateText(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        return format.format(date);
    }

    /**
     * Formats only the year followed by 年, used in the check-in and check-out titles.
     */
    public String getYearText(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年");
        return format.format(date);
    }

    /**
     * Returns today plus past days; flag 0 stores the result as the check-in start and limit, flag
     * 1 as the check-out ones, any other flag only returns the calendar.
     */
    public Calendar getCalendar(int past, int flag) {
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient, so a day-of-year past the year's end rolls over: day 360 of a
        // 365-day year plus 7 gives day 2 of the next year.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + past);
        switch (flag) {
            case 0:
                mBeginYear = calendar.get(Calendar.YEAR);
                mBeginMonth = calendar.get(Calendar.MONTH);
                mBeginDay = calendar.get(Calendar.DAY_OF_MONTH);
                // Calendar months are zero-based, hence the +1 before parsing; the stamp is that
                // day's midnight, and beginStemp starts equal to the limit.
                beginLimitStemp = DateUtil.date2TimeStamp(mBeginYear + "-" + (mBeginMonth + 1) + "-" + mBeginDay, "yyyy-MM-dd");
                beginStemp = beginLimitStemp;
                Log.d("xxx", "beginLimitStemp" + beginLimitStemp);
                break;
            case 1:
                mEndYear = calendar.get(Calendar.YEAR);
                mEndMonth = calendar.get(Calendar.MONTH);
                mEndDay = calendar.get(Calendar.DAY_OF_MONTH);
                endLimitStemp = DateUtil.date2TimeStamp(mEndYear + "-" + (mEndMonth + 1) + "-" + mEndDay, "yyyy-MM-dd");
                endStemp = endLimitStemp;
                Log.d("xxx", "endLimitStemp" + endLimitStemp);
                break;
        }
        return calendar;
    }

    /**
     * Maps Calendar.DAY_OF_WEEK to a short Chinese weekday; an unmatched value returns an empty
     * string.
     */
    public String getWeek(Calendar calendar) {
        String rt = "";
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                rt = "周日";
                break;
            case Calendar.MONDAY:
                rt = "周一";
                break;
            case Calendar.TUESDAY:
                rt = "周二";
                break;
            case Calendar.WEDNESDAY:
                rt = "周三";
                break;
            case Calendar.THURSDAY:
                rt = "周四";
                break;
            case Calendar.FRIDAY:
                rt = "周五";
                break;
            case Calendar.SATURDAY:
                rt = "周六";
                break;
        }
        return rt;
    }


    /**
     * Writes only the check-in date and weekday labels for today plus past days; none of the
     * timestamps or night change.
     */
    public void getFetureDate(int past) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + past);
        Date today = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        String result = format.format(today);
        viewHolder.tvDateBegin.setText(result);
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                viewHolder.tvWeekBegin.setText("周日");
                break;
            case Calendar.MONDAY:
                viewHolder.tvWeekBegin.setText("周一");
                break;
            case Calendar.TUESDAY:
                viewHolder.tvWeekBegin.setText("周二");
                break;
            case Calendar.WEDNESDAY:
                viewHolder.tvWeekBegin.setText("周三");
                break;
            case Calendar.THURSDAY:
                viewHolder.tvWeekBegin.setText("周四");
                break;
            case Calendar.FRIDAY:
                viewHolder.tvWeekBegin.setText("周五");
                break;
            case Calendar.SATURDAY:
                viewHolder.tvWeekBegin.setText("周六");
                break;
        }
    }

    /**
     * Closes the refresh spinner, keeps the stay for sharing, fills the header and replaces the
     * room list and carousel images.
     */
    @Override
    public void getStayInfo(StayInfoRequest stayInfoRequest) {
        springView.onFinishFreshAndLoad();
        stay = stayInfoRequest.getStayInfo();
        viewHolder.tvName.setText(stayInfoRequest.getStayInfo().getName());
        viewHolder.tvDescription.setText(stayInfoRequest.getStayInfo().getIntroduction());
        // Price range is shown as two currency-prefixed values, low then high, joined by "~".
        viewHolder.tvPrice.setText(getContext().getResources().getString(R.string.symble) + getDecimal(stayInfoRequest.getStayInfo().getPrice_low())
                + "~" + getContext().getResources().getString(R.string.symble) + getDecimal(stayInfoRequest.getStayInfo().getPrice_high()));

        list.clear();
        // The room list is cleared before refilling, so a refresh replaces rooms instead of
        // appending them.
        list.addAll(stayInfoRequest.getStayInfo().getStay_room());
        adapter.notifyDataSetChanged();

        resources.clear();
        if (stayInfoRequest.getStayInfo().getResource() != null && stayInfoRequest.getStayInfo().getResource().size() > 0)
            resources.addAll(stayInfoRequest.getStayInfo().getResource());
        else {
            Resource resource = new Resource();
            resource.setResource_url("url");
            resources.add(resource);
        }
        rollPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void getNestestPoi(PoiRequest poiRequest) {
        // Distance is shown in metres after the POI name, e.g. name plus getDecimal of the
        // distance plus "m".
        viewHolder.tvNearest.setText("距" + poiRequest.getPoi().getName() + getDecimal(poiRequest.getPoi().getDistance()) + "m");
    }

    /**
     * Produces the type followed by the current milliseconds, or just the milliseconds when type
     * is null, as the WeChat transaction id.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }

    @OnClick({R.id.imgBack, R.id.imgShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                popBackStack();
                break;
            case R.id.imgShare:
                // The share targets read the stay, so the sheet opens once it has loaded.
                if (stay != null) {
                    shareSheet.show();
                }
                break;
        }
    }

    /**
     * Views of the list header, bound to the inflated header; its clicks change room count and
     * dates shared with the rest of the fragment.
     */
    class ViewHolder {
        @BindView(R.id.rollpagerview)
        RollPagerView rollpagerview;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvDescription)
        TextView tvDescription;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.llStarts)
        LinearLayout llStarts;
        @BindView(R.id.tvDateBegin)
        TextView tvDateBegin;
        @BindView(R.id.tvWeekBegin)
        TextView tvWeekBegin;
        @BindView(R.id.tvDateEnd)
        TextView tvDateEnd;
        @BindView(R.id.tvWeekEnd)
        TextView tvWeekEnd;
        @BindView(R.id.tvNumber)
        TextView tvNumber;
        @BindView(R.id.tvNearest)
        TextView tvNearest;
        @BindView(R.id.tvBetween)
        TextView tvBetween;
        @BindView(R.id.tvInTitle)
        TextView tvInTitle;
        @BindView(R.id.tvOutTitle)
        TextView tvOutTitle;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Changes here update number, night and the stamps in place, so the sheet and order screen
         * read them later.
         */
        @OnClick({R.id.imgSub, R.id.imgAdd, R.id.tvMap, R.id.tvDateBegin, R.id.tvDateEnd})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.imgSub:
                    // Minus stops at 1 room; the label is rewritten either way.
                    if (number > 1) {
                        number--;
                    }
                    viewHolder.tvNumber.setText("" + number);
                    break;
                case R.id.imgAdd:
                    // Plus has no upper bound here.
                    number++;
                    viewHolder.tvNumber.setText("" + number);
                    break;
                case R.id.tvMap:
                    startFragment(new StayMapFragment());
                    break;
                case R.id.tvDateBegin:
                    // The check-in picker always opens at the default check-in date held in the
                    // static fields, not the currently chosen one.
                    DatePickerDialog beginDatePicker = new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // A date is accepted only if its midnight is at or after
                            // beginLimitStemp; picking six days ahead when the limit is seven
                            // shows the "七天" toast and changes nothing.
                            if (DateUtil.date2TimeStamp(year + "-" + (month + 1) + "-" + dayOfMonth, "yyyy-MM-dd") >= beginLimitStemp) {
                                beginStemp = DateUtil.date2TimeStamp(year + "-" + (month + 1) + "-" + dayOfMonth, "yyyy-MM-dd");
                                Log.d("xxx", "beginStemp" + beginStemp);
                                Calendar calendar = Calendar.getInstance();
                                // Time is set to 00:00:00 so the labels and weekday describe the
                                // picked day.
                                calendar.set(year, month, dayOfMonth, 0, 0, 0);
                                viewHolder.tvDateBegin.setText(getDateText(calendar.getTime()));
                                viewHolder.tvWeekBegin.setText(getWeek(calendar));
                                viewHolder.tvInTitle.setText("入住  " + getYearText(calendar.getTime()));
                                // If check-out is still after the new check-in, nights are
                                // recomputed; otherwise check-out is moved to the next day.
                                if (endStemp > beginStemp) {
                                    // Integer division by one day's milliseconds, e.g. three
                                    // midnights apart gives 259200000 / 86400000 = 3.
                                    night = (endStemp - beginStemp) / (24 * 60 * 60 * 1000);
                                    viewHolder.tvBetween.setText((endStemp - beginStemp) / (24 * 60 * 60 * 1000) + "晚");
                                } else {
                                    night = 1;
                                    viewHolder.tvBetween.setText("1晚");
                                    // The calendar is advanced in place after its date text has
                                    // already been written, so it now describes the check-out day.
                                    calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
                                    viewHolder.tvDateEnd.setText(getDateText(calendar.getTime()));
                                    viewHolder.tvWeekEnd.setText(getWeek(calendar));
                                    viewHolder.tvOutTitle.setText("离店  " + getYearText(calendar.getTime()));
                                    // endStemp is rebuilt from the advanced calendar so the two
                                    // stamps stay exactly one day apart.
                                    endStemp = DateUtil.date2TimeStamp(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH), "yyyy-MM-dd");
                                    Log.d("xxx", "endStemp" + endStemp);
                                }
                            } else {
                                ToastUtil.showShort("七天");
                            }

                        }
                    }, mBeginYear, mBeginMonth, mBeginDay);
                    beginDatePicker.show();
                    break;
                case R.id.tvDateEnd:

                    // The check-out picker opens at the default check-out date from the static
                    // fields.
                    DatePickerDialog endDatePicker = new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // A check-out date must be after the chosen check-in and not before
                            // endLimitStemp; otherwise the "日期错误" toast shows and nothing changes.
                            if (DateUtil.date2TimeStamp(year + "-" + (month + 1) + "-" + dayOfMonth, "yyyy-MM-dd") > beginStemp
                                    && DateUtil.date2TimeStamp(year + "-" + (month + 1) + "-" + dayOfMonth, "yyyy-MM-dd") >= endLimitStemp) {
                                endStemp = DateUtil.date2TimeStamp(year + "-" + (month + 1) + "-" + dayOfMonth, "yyyy-MM-dd");
                                Log.d("xxx", "endStemp" + endStemp);
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(year, month, dayOfMonth, 0, 0, 0);
                                viewHolder.tvDateEnd.setText(getDateText(calendar.getTime()));
                                viewHolder.tvWeekEnd.setText(getWeek(calendar));
                                viewHolder.tvOutTitle.setText("离店  " + getYearText(calendar.getTime()));
                                // Since the date was required to be after beginStemp, this branch
                                // always runs and recomputes nights.
                                if (endStemp > beginStemp) {
                                    night = (endStemp - beginStemp) / (24 * 60 * 60 * 1000);
                                    viewHolder.tvBetween.setText((endStemp - beginStemp) / (24 * 60 * 60 * 1000) + "晚");
                                }
                            } else {
                                ToastUtil.showShort("日期错误");
                            }

                        }
                    }, mEndYear, mEndMonth, mEndDay);
                    endDatePicker.show();
                    break;

            }
        }
    }


    /**
     * Dialog asking to bind a phone; its button closes the dialog and opens PhoneBindFragment.
     */
    class TestDialog extends QMUIDialog.CustomDialogBuilder {

        public TestDialog(Context context) {
            super(context);
        }

        @Override
        protected void onCreateContent(final QMUIDialog dialog, ViewGroup parent, Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_dialog, parent, false);
            QMUIRoundButton qmuiRoundButton = (QMUIRoundButton) view.findViewById(R.id.btBind);
            qmuiRoundButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    startFragment(new PhoneBindFragment());
                }
            });
            // The inflated layout is added to the builder's parent by hand because it was inflated
            // with attachToRoot false.
            parent.addView(view);
        }

    }

    /**
     * Views of the room detail sheet; its content is rewritten by the row-click handler each time
     * it opens.
     */
    class SheetHolder {
        @BindView(R.id.rollpagerview)
        RollPagerView rollpagerview;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvNumber)
        TextView tvNumber;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvArea)
        TextView tvArea;
        @BindView(R.id.tvFloor)
        TextView tvFloor;
        @BindView(R.id.tvBed)
        TextView tvBed;
        @BindView(R.id.tvBreakfast)
        TextView tvBreakfast;
        @BindView(R.id.tvStay)
        TextView tvStay;
        @BindView(R.id.tvRemain)
        TextView tvRemain;
        @BindView(R.id.tvPriceReal)
        TextView tvPriceReal;

        public SheetHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.tvOrder, R.id.imgClose})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tvOrder:
                    // Same login and bound-phone checks as the row's child click, but the sheet is
                    // dismissed before the order screen opens.
                    if (SPUtil.get(getActivity(), "isLog", "0").toString().equals("0")) {
                        startFragment(new LoginFragment(4));
                    } else {
                        if (SPUtil.get(getActivity(), "phone", "").toString().equals("") || SPUtil.get(getActivity(), "phone", "").toString().equals("null")) {
                            qmuiBottomSheet.dismiss();
                            TestDialog testDialog = new TestDialog(getContext());
                            testDialog.show();
                        } else {
                            qmuiBottomSheet.dismiss();
                            // Here date and weekday labels are joined without parentheses, e.g.
                            // "MM月dd日周X", unlike the row's child-click path.
                            startFragment(new MakeStayOrderFragment(list.get(pos), stayId, stayName, number, viewHolder.tvDateBegin.getText().toString()
                                    + viewHolder.tvWeekBegin.getText().toString(), viewHolder.tvDateEnd.getText().toString()
                                    + viewHolder.tvWeekEnd.getText().toString(), viewHolder.tvBetween.getText().toString(), beginStemp, endStemp));
                        }
                    }

                    break;
                case R.id.imgClose:
                    qmuiBottomSheet.dismiss();
                    break;
            }
        }
    }


    /**
     * Share sheet buttons; the share targets read stay, which imgShare only lets open once it has
     * loaded.
     */
    class ShareHolder {

        public ShareHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.imgFriends, R.id.imgWeibo, R.id.imgCircle, R.id.imgRefresh, R.id.imgCopy, R.id.tvancel})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                // WeChat chat share: the sheet closes, then the webpage message goes to a single
                // conversation.
                case R.id.imgFriends:
                    shareSheet.dismiss();
                    SendMessageToWX.Req req2 = new SendMessageToWX.Req();
                    req2.transaction = buildTransaction("webpage");
                    req2.message = sendMessage();
                    req2.scene = SendMessageToWX.Req.WXSceneSession;
                    api.sendReq(req2);
                    break;

                case R.id.imgWeibo:
                    // Weibo share: text is the stay name directly followed by the link, with an
                    // image attached.
                    shareSheet.dismiss();
                    TextObject textObject = new TextObject();
                    textObject.text = stay.getName() + "http://stay.example/admin/webview/index.html#/accommodation?id=" + stayId;
                    textObject.title = stay.getName();
                    WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                    ImageObject imageObject = new ImageObject();
                    try {
                        if (stay.getResource() != null && stay.getResource().size() > 0) {
                            String url = stay.getResource().get(0).getResource_url();
                            if (!url.startsWith("http")) {
                                url = "http://" + url;
                            }
                            Bitmap thumb = Util.getBitmap(url);
                            // Weibo image is scaled to 250×250, larger than the WeChat thumbnail,
                            // and the source bitmap recycled.
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 250, 250, true);
                            thumb.recycle();
                            imageObject.setImageObject(thumbBmp);
                        } else {
                            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 250, 250, true);
                            bmp.recycle();
                            imageObject.setImageObject(thumbBmp);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    weiboMessage.textObject = textObject;
                    weiboMessage.imageObject = imageObject;
                    // The result returns through onNewIntent and the onWbShare callbacks.
                    shareHandler.shareMessage(weiboMessage, false);
                    break;
                // WeChat timeline share, same message as the chat share with a different scene.
                case R.id.imgCircle:
                    shareSheet.dismiss();
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = sendMessage();
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    api.sendReq(req);
                    break;

                // Closes the sheet and reloads the stay and nearest POI.
                case R.id.imgRefresh:
                    shareSheet.dismiss();
                    getData();
                    break;
                case R.id.imgCopy:
                    // Copies the stay link as a raw URI clip; the sheet stays open and a toast
                    // confirms.
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newRawUri("Label", Uri.parse("http://stay.example/admin/webview/index.html#/accommodation?id=" + stayId));
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.showShort("复制成功");
                    break;
                case R.id.tvancel:
                    // Closes the share sheet without sharing.
                    shareSheet.dismiss();
                    break;
            }
        }
    }
}
