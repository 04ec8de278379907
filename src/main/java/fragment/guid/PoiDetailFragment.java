/*
 * Shows one point of interest by the id given to its constructor. onCreateView wires the image
 * carousel to an empty list and asks the presenter for the poi. The getPoiById callback stores the
 * poi and fills in its name. When poi_info is present, it also fills the details, star rating and
 * carousel images, and shows the buy button only when the poi needs buying. The buy button opens
 * the ticket list for the poi's name, so it relies on that callback having run first.
 */
package fragment.guid;

import adapter.RollPagerResourceAdapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseFragment;

import bean.Poi;
import bean.PoiRequest;
import bean.Resource;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import coder.mylibrary.widget.RatingBar;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.xiyoukeji.westlake.R;

import fragment.ticket.TicketListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

/**
 * 攻略详情
 */
@SuppressLint("ValidFragment")
public class PoiDetailFragment extends BaseFragment implements ViewsContainer.PoiDetailView {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.rollpagerview)
    RollPagerView rollpagerview;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.btBuy)
    QMUIRoundButton btBuy;
    RollPagerResourceAdapter rollPagerAdapter;

    /**
     * Shared with the carousel adapter; filling it and notifying updates the pages.
     */
    List<Resource>list=new ArrayList<>();

    int poiId=0;
    /**
     * Set only by getPoiById; read by the buy button.
     */
    Poi poi;
    Presenter presenter;

    /**
     * The id comes in through a constructor argument, which is why the ValidFragment lint check is
     * suppressed on the class.
     */
    public PoiDetailFragment(int poiId) {
        this.poiId = poiId;
    }

    @Override
    protected View onCreateView() {
        View view=View.inflate(getActivity(), R.layout.fragment_poi_detail,null);
        ButterKnife.bind(this,view);
        presenter=new Presenter(this);
        // The current page dot is white; other dots use a translucent grey.
        rollpagerview.setHintView(new ColorPointHintView(getActivity(),
                Color.WHITE, Color.argb(100,74, 74, 74)));
        // The adapter keeps a reference to list, which starts empty until the poi arrives.
        rollPagerAdapter=new RollPagerResourceAdapter(rollpagerview,getActivity(),list);
        rollpagerview.setAdapter(rollPagerAdapter);

        Map map=new HashMap();
        // The only request parameter is the poi id from the constructor.
        map.put("id",poiId);
        presenter.getPoiById(map);

        return view;
    }

    @OnClick({R.id.imgBack, R.id.btBuy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                popBackStack();
                break;
            case R.id.btBuy:
                // Passes the poi's name, not its id, to the ticket list.
                startFragment(new TicketListFragment(poi.getName()));
                break;
        }
    }

    @Override
    public void getPoiById(PoiRequest poiRequest) {
        poi=poiRequest.getPoi();
        tvName.setText(poiRequest.getPoi().getName());

        // Details, rating, images and the buy button all sit inside this check; without poi_info
        // only the name changes and the button keeps its layout visibility.
        if (poiRequest.getPoi().getPoi_info()!=null){
            if (poiRequest.getPoi().getPoi_info().getDetails()!=null)
                tvDetail.setText(poiRequest.getPoi().getPoi_info().getDetails());

            if (poiRequest.getPoi().getPoi_info().getRating()!=null){
                // The rating is wrapped as a Float before being shown as stars.
                ratingBar.setStar(new Float(poiRequest.getPoi().getPoi_info().getRating()));
            }

            // Resources are appended to the list, or a single Resource with the literal url "url"
            // is added when there are none, so the carousel has one page.
            if (poiRequest.getPoi().getPoi_info().getResource()!=null){
                list.addAll(poiRequest.getPoi().getPoi_info().getResource());
            }else {
                Resource resource=new Resource();
                resource.setResource_url("url");
                list.add(resource);
            }
            rollPagerAdapter.notifyDataSetChanged();

            // need_buy 0 hides the buy button; any other value shows it.
            if (poi.getNeed_buy()==0){
                btBuy.setVisibility(View.GONE);
            }else {
                btBuy.setVisibility(View.VISIBLE);
            }
        }
    }
}
