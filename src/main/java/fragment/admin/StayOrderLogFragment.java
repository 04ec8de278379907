/*
 * Shows the log entries of one homestay order in a list under a top bar with a back button and the
 * order number. The order id and number come in through the constructor. onCreateView binds the
 * views, sets up the adapter over the shared list and immediately asks Presenter for the log. The
 * getLogByOrderId callback then fills the list.
 */
package fragment.admin;

import adapter.StayOrderLogAdapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import base.BaseFragment;

import bean.StayOrderLog;
import bean.StayOrderLogRequest;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.xiyoukeji.westlake.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

/**
 * 日志
 */
@SuppressLint("ValidFragment")
public class StayOrderLogFragment extends BaseFragment implements ViewsContainer.StayOrderLogView
{
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;

    List<StayOrderLog> list = new ArrayList<>();
    StayOrderLogAdapter adapter;
    Integer stayOrderId;//订单id
    String stayOrderNo;//订单号
    Presenter presenter;

    /**
     * Both values are only stored here and read when the view is created: the number for the
     * header, the id for the request.
     */
    public StayOrderLogFragment(Integer stayOrderId, String stayOrderNo)
    {
        this.stayOrderId = stayOrderId;
        this.stayOrderNo = stayOrderNo;
    }

    @Override
    protected View onCreateView()
    {
        View view = View.inflate(getActivity(), R.layout.fragment_stay_order_log, null);
        ButterKnife.bind(this, view);
        // Created after binding and before getStayOrderLogs, which uses it.
        presenter = new Presenter(this);

        topbar.setTitle("民宿订单日志");
        topbar.addLeftImageButton(R.mipmap.back_white, R.id.topbar_left_back_button).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                popBackStack();
            }
        });
        tvOrderNo.setText("订单号：" + stayOrderNo);
        adapter = new StayOrderLogAdapter(list);
        recycle.setAdapter(adapter);
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));

        getStayOrderLogs();
        return view;
    }

    //获得民宿订单日志
    private void getStayOrderLogs()
    {
        Map<String, Object> map = new HashMap<>();
        map.put("id", stayOrderId);
        presenter.getLogByOrderId(map);
    }

    @Override
    public void getLogByOrderId(StayOrderLogRequest stayOrderLogRequest)
    {
        // Each result replaces the whole list. The adapter shares this list, so notifying it
        // redraws all rows.
        list.clear();
        list.addAll(stayOrderLogRequest.getLog());
        adapter.notifyDataSetChanged();
    }
}
