/*
 * Shows the user's saved delivery addresses and reloads them from the presenter on every onResume.
 * Tapping a row posts the chosen address on the EventBus and returns to the previous screen. The
 * edit icon opens AddressEditFragment in edit mode and hands it the address through a sticky flag
 * 9 event. Delete stores the row index in pos, and the presenter's deleteAddress callback removes
 * that index. Adding is refused once 10 addresses exist.
 */
package fragment.gift;

import adapter.AddressListAdapter;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import base.BaseFragment;

import bean.Address;
import bean.AddressList;
import bean.MessageEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.xiyoukeji.westlake.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

import org.greenrobot.eventbus.EventBus;

import widgets.RecycleViewDivider;

public class AddressListFragment extends BaseFragment implements ViewsContainer.AddressListView {
    @BindView(R.id.topBar)
    QMUITopBar topbar;

    @BindView(R.id.itemRemove)
    RecyclerView itemRemove;

    @BindView(R.id.btLogin)
    QMUIRoundButton btLogin;

    AddressListAdapter adapter;
    /**
     * Shared with the adapter and changed only in place, so notifyDataSetChanged is enough for the
     * adapter to see changes.
     */
    List<Address> list = new ArrayList<>();
    Presenter presenter;


    @Override
    protected View onCreateView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_address_list, null);
        ButterKnife.bind(this, view);

        presenter = new Presenter(this);

        topbar.addLeftImageButton(R.mipmap.back_white, R.id.topbar_left_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });
        topbar.setTitle("选择收货地址");


        //设置布局管理器
        itemRemove.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Adds a 10-unit divider between rows, drawn in the colorGrayfb color.
        itemRemove.addItemDecoration(new RecycleViewDivider(getActivity(), RecyclerView.HORIZONTAL, 10, getResources().getColor(R.color.colorGrayfb)));
        itemRemove.setItemAnimator(new DefaultItemAnimator());
        adapter = new AddressListAdapter(list);
        adapter.bindToRecyclerView(itemRemove);
        adapter.setOnSlidListener(new AddressListAdapter.IonSlidingViewClickListener() {


            @Override
            public void onItemClick(View view, int position) {
                // Posts the bare Address, not a MessageEvent, so subscribers must accept that
                // type.
                EventBus.getDefault().post(list.get(position));
                popBackStack();
            }

            @Override
            public void onDeleteBtnCilck(View view, int position) {
                Log.d("ddd","ddd");
                // Remembered for the deleteAddress callback. A second delete before the first
                // reply arrives overwrites it.
                pos = position;
                Map map = new HashMap();
                map.put("id", list.get(position).getId());
                presenter.deleteAddress(map);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.imgEdit:
                        startFragment(new AddressEditFragment(1));
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Waits 300 ms off the main thread, then posts a sticky event.
                                    // Because the event is sticky, the new fragment still receives
                                    // it whenever it registers, and its MAIN-mode subscriber runs
                                    // on the UI thread.
                                    Thread.sleep(300);
                                    EventBus.getDefault().postSticky(new MessageEvent<Address>(9, list.get(position)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        thread.start();

                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Leaves first and then posts a flag 1 MessageEvent with the tapped address.
                popBackStack();
                EventBus.getDefault().post(new MessageEvent<>(1, list.get(position)));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so adds and edits made in AddressEditFragment
        // appear here.
        presenter.getAddressList(new HashMap(), 1);
    }

    @OnClick(R.id.btLogin)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btLogin:
                // With 10 or more addresses, a dialog explains the limit and the add screen is not
                // opened.
                if(list.size() >= 10){
                    QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());
                    builder.setTitle("确定")
                            .setMessage("最多可添加10个地址，请删除后再次添加")
                            .addAction("确定", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .create(R.style.DialogTheme2).show();
                    return;
                }
                startFragment(new AddressEditFragment(0));
                break;
        }
    }

    /**
     * Index of the row whose delete request is pending.
     */
    int pos = 0;
    @Override
    public void getAddressList(AddressList addressList) {
        // Replaces the contents rather than the list object, which the adapter keeps a reference
        // to.
        list.clear();
        list.addAll(addressList.getAddressList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteAddress(Object object) {
        // Removes by the stored index. For example, deleting row 2 leaves rows 0, 1, 3 and onward,
        // shifted down by one.
        list.remove(pos);
        adapter.notifyDataSetChanged();
    }


}
