/*
 * Shows a swipeable pager of background images fetched from the server, and leaves for the login
 * screen when the adapter reports a refresh. onCreateView wires the adapter to the shared view
 * list and asks the presenter for the carousel. The reply arrives in getBackgroundList, which
 * stores the resources and starts the handler. The handler then loads one image per message and
 * adds each finished page to the list, until index reaches the resource count.
 */
package constant;

import adapter.ViewPagerAdatper;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import base.BaseFragment;

import bean.CarouselRequest;
import bean.CarouselResource;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;
import com.xiyoukeji.westlake.activity.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.RefreshListener;

import mvp.Presenter;
import mvp.ViewsContainer;

import utils.DepthPageTransformer;

public class OpenMainFragment extends BaseFragment implements ViewsContainer.OpenMainView {
    /**
     * Backs the adapter directly; new pages appear only after notifyDataSetChanged is called on
     * the adapter.
     */
    private List<View> mViewList=new ArrayList<>();
    @BindView(R.id.in_viewpager)
    ViewPager mIn_vp;

    ViewPagerAdatper adatper;
    Presenter presenter;

    List<CarouselResource> carouselResources=new ArrayList<>();
    /**
     * Position of the next resource to load; it only grows, from 0 up to the resource count.
     */
    int index=0;
    @Override
    protected View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.activity_guid_main, null);
        ButterKnife.bind(this, view);
        presenter=new Presenter(this);
        adatper = new ViewPagerAdatper(mViewList);
        // Any refresh callback from the adapter, whatever its flag or data, opens the login
        // activity and finishes the host activity.
        adatper.setRefreshListener(new RefreshListener() {
            @Override
            public void refresh(int flag, Object data1, Object data2) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();

            }
        });
        mIn_vp.setAdapter(adatper);
        mIn_vp.setPageTransformer(true,new DepthPageTransformer());
        // Requests the carousel with no parameters; the reply comes back through
        // getBackgroundList.
        presenter.getBackgroundList(new HashMap<String, Integer>());
        return view;
    }

    @Override
    public void getBackgroundList(CarouselRequest carouselRequest) {
        carouselResources.clear();
        carouselResources.addAll(carouselRequest.getCarousel().getCarousel_resource());
        // An empty list sends no message, so the pager stays without pages.
        if(carouselResources.size()>0){
            handler.sendMessage(new Message());
        }
    }

    @Override
    protected boolean canDragBack() {
        return false;
    }


    // Loads the carousel images one after another, each successful load triggering the next
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message loads exactly one image at index; the next is only requested after the
            // current one has loaded or failed.
            if(index<carouselResources.size()){
                ImageView view = (ImageView) View.inflate(getActivity(), R.layout.item_imageview, null);
                String url =carouselResources.get(index).getResource().getResource_url();
                if(!url.startsWith("http")){
                    url="http://"+url;
                }
                Picasso.with(getContext()).load(url).resize(400,400).error(R.mipmap.background).placeholder(R.mipmap.background).into(view, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        // Pages are added one after another, so they keep server order.
                        mViewList.add(view);
                        adatper.notifyDataSetChanged();
                        index++;
                        handler.sendMessage(new Message());
                    }

                    @Override
                    public void onError() {
                        // The page keeps the error image and the chain goes on.
                        onSuccess();
                    }
                });

            }else {
                // Once every resource has been handled, any pending messages are cleared so the
                // chain stops.
                handler.removeCallbacksAndMessages(null);
            }
        }
    };
}
