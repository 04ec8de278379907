/*
 * Hosts the app's five main pages in a ViewPager, with a tab bar kept in step, and gets one
 * location fix for those pages. onCreateView binds the views, builds the tabs, then builds one
 * controller view per Pager entry in mPages, and the adapter serves those views. It then sets up a
 * Baidu LocationClient and asks for the three runtime permissions through
 * MainFragmentPermissionsDispatcher. Once they are granted, showChoice starts location. The first
 * fix is saved to SPUtil as "lat"/"lng", and the stay, ticket and home controllers are told to
 * refresh. The selected page index is kept in position so that onResume can restore the status-bar
 * mode for it.
 */
package fragment.other;

import android.Manifest;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import base.BaseFragment;

import bean.MessageEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import coder.mylibrary.manager.ActivityManager;
import coder.mylibrary.util.SPUtil;
import coder.mylibrary.util.ToastUtil;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.xiyoukeji.westlake.R;

import fragment.gift.GiftController;
import fragment.gift.GuidMainFragment;
import fragment.guid.GuidController;
import fragment.home1.HomeController;
import fragment.home1.InformationDetailFragment;
import fragment.stay.StayController;
import fragment.ticket.TicketController;

import java.util.HashMap;

import listener.ControlListener;
import listener.RefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.PermissionUtils;
import permissions.dispatcher.RuntimePermissions;

/**
 * 主页Fragment
 */
@RuntimePermissions
public class MainFragment extends BaseFragment {


    /**
     * Reapplies the status-bar mode for the page last recorded by onPageSelected: pages 0–2 get
     * light mode and page 3 gets dark mode. Any other index, such as 4, leaves the bar as it is.
     * It also reloads the avatar on three controllers, so initPagers must have run before the
     * first resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        switch (position) {
            case 0:
                QMUIStatusBarHelper.setStatusBarLightMode(ActivityManager.getInstance().currentActivity());
                break;
            case 1:
                QMUIStatusBarHelper.setStatusBarLightMode(ActivityManager.getInstance().currentActivity());
                break;
            case 2:
                QMUIStatusBarHelper.setStatusBarLightMode(ActivityManager.getInstance().currentActivity());
                break;
            case 3:
                QMUIStatusBarHelper.setStatusBarDarkMode(ActivityManager.getInstance().currentActivity());
                break;
        }

        ((GiftController)giftController).getAvatar();
        ((TicketController)ticketController).getAvatar();
        ((HomeController)homeController).getAvatar();
        // Permissions are checked again on every resume, so location starts once the user grants
        // them after leaving and returning; only onCreateView asks for them, so a denial that
        // closes the request is not followed by another request.
        if (PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            showChoice();
        }
    }

    @Override
    protected boolean translucentFull() {
        return true;
    }

    @Override
    protected boolean canDragBack() {
        return false;
    }


    /**
     * Pager constants in order match the tab order in initTabs and the ViewPager positions 0–4, so
     * index 2 is HOME, the page the pager opens on.
     */
    enum Pager {
        GIFT, TICKET, HOME, STAY, GUID;

        /**
         * Maps a pager position to its constant. Any position outside 0–4 falls back to GIFT; for
         * example, 7 gives GIFT.
         */
        public static Pager getPagerFromPositon(int position) {
            Pager pager;
            switch (position) {
                case 0:
                    pager = GIFT;
                    break;
                case 1:
                    pager = TICKET;
                    break;
                case 2:
                    pager = HOME;
                    break;
                case 3:
                    pager = STAY;
                    break;
                case 4:
                    pager = GUID;
                    break;
                default:
                    pager = GIFT;
            }
            return pager;
        }
    }

    /**
     * Created in initPagers and cast to their concrete classes in onResume and in the location
     * listener, so those casts rely on initPagers having assigned them.
     */
    MainController giftController, ticketController, homeController, stayController, guidController;
    /**
     * Index of the selected page, written only by onPageSelected. It stays 0 while the pager shows
     * its first page, 2, because the change listener is added after setCurrentItem(2). Both 0 and
     * 2 map to light mode, so onResume gives the same result.
     */
    int position = 0;

    @BindView(R.id.tabs)
    QMUITabSegment mTabSegment;
    @BindView(R.id.pager)
    ViewPager mViewPager;

    /**
     * Pager-to-controller map read by the adapter. Its size, 5 once initPagers has filled it, is
     * the page count.
     */
    private HashMap<Pager, MainController> mPages;
    LocationClient mLocClient;

    /**
     * Views are bound before initTabs and initPagers touch them. The controllers exist before the
     * location listener that calls them is registered. The permission check comes last, so any
     * start happens after setLocOption.
     */
    @Override
    protected View onCreateView() {
        super.onCreateView();
        FrameLayout view = (FrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, view);
        initTabs();
        initPagers();

        // 声明LocationClient类
        mLocClient = new LocationClient(getContext());
        // 注册监听函数
        mLocClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                Log.d("ppp", "ppp");
                mLocClient.stop();
                SPUtil.put(getActivity(), "lat", "" + bdLocation.getLatitude());
                SPUtil.put(getActivity(), "lng", "" + bdLocation.getLongitude());
                ((StayController)stayController).refreshLocation();
                ((TicketController)ticketController).refreshLocation();
                ((HomeController)homeController).refreshLocation();
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // Requests coordinates in Baidu's bd09ll latitude/longitude system.
        option.setCoorType("bd09ll");
        // Sets a repeat interval of 1000 ms between location requests; the listener above stops
        // the client after its first result.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);

        // Calls showChoice at once if all three permissions are held; otherwise it asks for them,
        // and the answer returns through onRequestPermissionsResult.
        MainFragmentPermissionsDispatcher.showChoiceWithCheck(this);

        return view;
    }

    /**
     * Runs on the main thread because it moves the ViewPager. Flags 1 and -1 both switch to page 2
     * (HOME), and any other flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        Log.d("ggg", "ggg");
        if (messageEvent.getFlag() == 1) {
            mViewPager.setCurrentItem(2);
        } else if (messageEvent.getFlag() == -1) {
            mViewPager.setCurrentItem(2);
        }
    }

    /**
     * Stops the location client here so no fix arrives, and no controller is refreshed, after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mLocClient.stop();
    }

    /**
     * Reached from the dispatcher or from onResume once all three permissions are held. Fixes
     * arrive in the listener registered in onCreateView.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION})
    void showChoice() {
        mLocClient.start();
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION})
    void denied() {
        ToastUtil.showShort("请给予权限");
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION})
    void nerverAskAgain() {
        ToastUtil.showShort("请给予权限");
    }

    /**
     * Passes the result on to the dispatcher, which acts only on its own request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MainFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * Colors are set before the tabs are added. The add order fixes the tab indices 0–4, which
     * must match Pager and the adapter positions.
     */
    private void initTabs() {
        int normalColor = QMUIResHelper.getAttrColor(getActivity(), com.qmuiteam.qmui.R.attr.qmui_config_color_gray_6);
        int selectColor = QMUIResHelper.getAttrColor(getActivity(), R.attr.qmui_config_color_blue);

        mTabSegment.setDefaultNormalColor(normalColor);
        mTabSegment.setDefaultSelectedColor(selectColor);
        mTabSegment.notifyDataChanged();

        QMUITabSegment.Tab gift = new QMUITabSegment.Tab(
                ContextCompat.getDrawable(getContext(), R.mipmap.gift_gray),
                ContextCompat.getDrawable(getContext(), R.mipmap.gift_blue),
                "西湖礼物", false);

        QMUITabSegment.Tab ticket = new QMUITabSegment.Tab(
                ContextCompat.getDrawable(getContext(), R.mipmap.ticket_gray),
                ContextCompat.getDrawable(getContext(), R.mipmap.ticket_blue),
                "景区门票", false);

        QMUITabSegment.Tab home = new QMUITabSegment.Tab(
                ContextCompat.getDrawable(getContext(), R.mipmap.home_gray),
                ContextCompat.getDrawable(getContext(), R.mipmap.home_blue),
                "首页", false);

        QMUITabSegment.Tab stay = new QMUITabSegment.Tab(
                ContextCompat.getDrawable(getContext(), R.mipmap.stay_gray),
                ContextCompat.getDrawable(getContext(), R.mipmap.stay_blue),
                "景区民宿", false);

        QMUITabSegment.Tab guid = new QMUITabSegment.Tab(
                ContextCompat.getDrawable(getContext(), R.mipmap.guid_gray),
                ContextCompat.getDrawable(getContext(), R.mipmap.guid_blue),
                "导览解说", false);

        mTabSegment.addTab(gift)
                .addTab(ticket)
                .addTab(home)
                .addTab(stay)
                .addTab(guid);

        // Selecting index 4, the GUID tab, opens GuidMainFragment as a separate screen in addition
        // to the pager's own page change.
        mTabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                if (index == 4) {
                    startFragment(new GuidMainFragment(1));
                }
            }

            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabReselected(int index) {

            }

            @Override
            public void onDoubleTap(int index) {

            }
        });

    }

    /**
     * Each controller gets the same ControlListener, so fragments opened from any page are started
     * through this fragment. The adapter is set only after mPages is filled, because getCount
     * reads its size.
     */
    private void initPagers() {

        // 页卡事件监听，切换界面时调用
        ControlListener listener = new ControlListener() {
            @Override
            public void startFragment(BaseFragment fragment) {
                MainFragment.this.startFragment(fragment);
            }
        };

        mPages = new HashMap<Pager, MainController>();

        giftController = new GiftController(getActivity());
        giftController.setListener(listener);
        mPages.put(Pager.GIFT, giftController);

        ticketController = new TicketController(getActivity());
        ticketController.setListener(listener);
        mPages.put(Pager.TICKET, ticketController);

        homeController = new HomeController(getActivity());
        homeController.setListener(listener);
        // flag and secondVal are ignored. firstVal is cast to Integer, so anything else fails with
        // a ClassCastException.
        homeController.setRefreshListener(new RefreshListener() {
            @Override
            public void refresh(int flag, Object firstVal, Object secondVal) {
                startFragment(new InformationDetailFragment((Integer) firstVal));
            }
        });
        mPages.put(Pager.HOME, homeController);

        stayController = new StayController(getActivity());
        stayController.setListener(listener);
        mPages.put(Pager.STAY, stayController);

        guidController = new GuidController(getActivity());
        guidController.setListener(listener);
        mPages.put(Pager.GUID, guidController);

        mViewPager.setAdapter(mPagerAdapter);
        // The tab segment is linked only after the adapter is set, so the tabs follow pager
        // changes and tab taps move the pager.
        mTabSegment.setupWithViewPager(mViewPager, false);

        // Opens on HOME (index 2). The page listener is not yet attached, so this call does not
        // update position.
        mViewPager.setCurrentItem(2);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Records the page for onResume, then applies the same status-bar table: light mode
            // for 0–2, dark mode for 3, and no change for 4.
            @Override
            public void onPageSelected(int position) {
                MainFragment.this.position = position;
                switch (position) {
                    case 0:
                        QMUIStatusBarHelper.setStatusBarLightMode(ActivityManager.getInstance().currentActivity());
                        break;
                    case 1:
                        QMUIStatusBarHelper.setStatusBarLightMode(ActivityManager.getInstance().currentActivity());
                        break;
                    case 2:
                        QMUIStatusBarHelper.setStatusBarLightMode(ActivityManager.getInstance().currentActivity());
                        break;
                    case 3:
                        QMUIStatusBarHelper.setStatusBarDarkMode(ActivityManager.getInstance().currentActivity());
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // 适配器
    private PagerAdapter mPagerAdapter = new PagerAdapter() {

        // Copy of the page count, taken when notifyDataSetChanged is called; it stays 0 until that
        // happens.
        private int mChildCount = 0;

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the key, so an identity check is enough.
            return view == object;
        }

        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is added to the container on every instantiate, and destroyItem removes it.
            // This keeps one controller from being attached twice.
            MainController page = mPages.get(Pager.getPagerFromPositon(position));
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(page, params);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        // Until notifyDataSetChanged has run once, every item is reported as POSITION_NONE, which
        // makes the pager re-create it. After that, the default from super is used.
        @Override
        public int getItemPosition(Object object) {
            if (mChildCount == 0) {
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public void notifyDataSetChanged() {
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }
    };

}
