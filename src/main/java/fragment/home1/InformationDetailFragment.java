/*
 * Shows one news item. The constructor keeps the item's id. onCreateView binds the layout, sets
 * the heading and asks the Presenter for the item with that id. getInformationById then fills the
 * title, author, time and rich-text body from the reply. The back button pops this fragment.
 */
package fragment.home1;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import base.BaseFragment;

import bean.Infomation;
import bean.InformationRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xrichtext.XRichText;

import coder.mylibrary.util.DateUtil;

import com.xiyoukeji.westlake.R;

import java.util.HashMap;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

@SuppressLint("ValidFragment")
public class InformationDetailFragment extends BaseFragment implements ViewsContainer.InformationDetailView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvInfoTitle)
    TextView tvInfoTitle;
    @BindView(R.id.tvAuthor)
    TextView tvAuthor;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvText)
    XRichText tvText;
    Presenter presenter;
    Integer InfoId;
    Infomation infomation;
    /**
     * A non-default constructor carries the id; the ValidFragment lint check, which flags such
     * constructors, is suppressed above.
     */
    public InformationDetailFragment(Integer infoId) {
        InfoId = infoId;
    }

    @Override
    protected View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_information_detail, null);
        ButterKnife.bind(this, view);
        presenter=new Presenter(this);
        tvTitle.setText("资讯详情");
        Map<String, Object> map = new HashMap<>();
        map.put("id", InfoId);
        presenter.getInformationById(map);
        return view;
    }

    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        popBackStack();
    }

    @Override
    public void getInformationById(InformationRequest informationRequest) {
        Infomation infomation = informationRequest.getInformation();
        tvInfoTitle.setText(infomation.getTitle());
        tvAuthor.setText(infomation.getAuthor());
        // create_time is scaled by 1000 before DateUtil formats it, and the long 1000L keeps the
        // product in long arithmetic, so 1500 becomes 1500000.
        tvTime.setText(DateUtil.getMillon(infomation.getCreate_time()*1000L));
        tvText.text(infomation.getText());
    }
}
