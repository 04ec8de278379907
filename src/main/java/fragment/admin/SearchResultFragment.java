/*
 * Searches points of interest by name and shows every match in a list; tapping a row opens that
 * point's detail fragment. getPoiList sends the search box text to the Presenter, which answers
 * through the GuidMainView callback getPoiList(PoiListRequest). That callback replaces the whole
 * list, with no paging. A search runs once when the view is created and again on the search and
 * cancel buttons.
 */
package fragment.admin;

import adapter.PoiListAdapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import base.BaseFragment;

import bean.Poi;
import bean.PoiListRequest;
import bean.RouteListRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xiyoukeji.westlake.R;

import fragment.guid.PoiDetailFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

import widgets.RecycleViewDivider;

public class SearchResultFragment extends BaseFragment implements ViewsContainer.GuidMainView {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    List<Poi> pois = new ArrayList<>();

    Presenter presenter;

    PoiListAdapter adapter;

    @Override
    protected View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_search_result, null);
        // Binding must happen before recycle is used below.
        ButterKnife.bind(this, view);
        presenter = new Presenter(this);
        adapter = new PoiListAdapter(pois);
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle.addItemDecoration(new RecycleViewDivider(
                getContext(), LinearLayoutManager.HORIZONTAL, 4, getResources().getColor(R.color.colorGrayfb)));
        adapter.bindToRecyclerView(recycle);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes pois, the same list given to PoiListAdapter.
                startFragment(new PoiDetailFragment(pois.get(position).getId()));
            }
        });
        // The initial search uses whatever etSearch holds at this point as the name key.
        getPoiList();
        return view;
    }

    @OnClick({R.id.imgSearch, R.id.imgBack, R.id.tvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgSearch:
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard before searching.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                getPoiList();
                break;

            case R.id.imgBack:
                popBackStack();
                break;

            case R.id.tvCancel:
                // Clearing the box and searching again sends an empty nameKey.
                etSearch.setText("");
                getPoiList();
                break;

        }
    }

    private void getPoiList() {
        Map<String, Object> map = new HashMap<>();
        // nameKey carries the typed text as entered, with no trimming; enableKey is always sent as
        // 1.
        map.put("nameKey", etSearch.getText().toString());
        map.put("enableKey", 1);
        presenter.getPoiList(map);
    }

    @Override
    public void getPoiList(PoiListRequest poiListRequest) {
        // Each result replaces the previous one entirely rather than appending.
        pois.clear();
        pois.addAll(poiListRequest.getPoiList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getRouteList(RouteListRequest routeListRequest) {

    }
}
