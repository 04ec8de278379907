/*
 * Supplies pages for a looping RollPagerView carousel: one full-size, center-cropped ImageView per
 * carousel entry, loaded from the entry's nested resource URL. getRealCount reports the length of
 * the list itself. getView builds a new ImageView on every call rather than reusing one.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import bean.CarouselResource;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;

import java.util.List;

public class RollPagerAdapter extends LoopPagerAdapter {
     Context context;
     List<CarouselResource> list;
     public RollPagerAdapter(RollPagerView viewPager,Context context,List<CarouselResource> list) {
          super(viewPager);
          this.context=context;
          this.list=list;
     }

     @Override
     public View getView(ViewGroup container, int position) {
          ImageView imageView = new ImageView(context);
          imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
          imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
          String url=list.get(position).getResource().getResource_url();
          if (!url.startsWith("http")) {
               url = "http://" +url;
          }
          Picasso.with(context)
                  .load(url)
                  .fit()
                  .error(R.mipmap.background)
                  .placeholder(R.mipmap.background).into(imageView);
          return imageView;
     }

     @Override
     public int getRealCount() {
          return list.size();
     }
}
