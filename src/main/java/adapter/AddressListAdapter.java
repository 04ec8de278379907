/*
 * Binds address rows whose content strip sits inside a SlidingButtonView, so a swipe reveals a
 * delete button, and marks the default address with a colored prefix tag. The adapter is the
 * slider listener for every row and keeps the single open row in mMenu. Touching another row
 * closes that menu. A delete tap closes any open menu, then passes the row position to the
 * listener given to setOnSlidListener. Edit taps go to the base adapter's child-click listener.
 */
package adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bean.Address;

import coder.mylibrary.util.ScreenUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xiyoukeji.westlake.R;

import java.util.List;

import widgets.SlidingButtonView;

public class AddressListAdapter extends BaseQuickAdapter<Address, BaseViewHolder> implements SlidingButtonView.IonSlidingButtonListener {


    /**
     * Set through setOnSlidListener; delete taps call it with no null check, so it must be set
     * before any row can be deleted.
     */
    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    /**
     * Row whose menu is open, or null when none is; menuIsOpen only tests this for null.
     */
    private SlidingButtonView mMenu;

    public AddressListAdapter(@Nullable List<Address> data) {
        super(R.layout.item_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Address item) {

        SlidingButtonView slidingButtonView = helper.getView(R.id.slidingButtonView);
        slidingButtonView.setSlidingButtonListener(this);
        LinearLayout layout_content = helper.getView(R.id.layout_content);
        // Forces the content strip to exactly the screen width, so anything else inside the slider
        // lies beyond the visible row until swiped.
        layout_content.getLayoutParams().width = ScreenUtil.getScreenWidth(mContext);

        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvPhone, item.getPhone());
        TextView tvAddress = helper.getView(R.id.tvAddress);
        TextView tvDelete = helper.getView(R.id.tv_delete);
        SpannableString sp = null;
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#F5A623"));
        // With is_default equal to 1, the tag is prefixed and only its characters are colored: the
        // span runs from 0 to tag.length(), here 6, so the address text keeps the default color.
        if (item.getIs_default() == 1){
            String tag = "[默认地址]";
            sp = new SpannableString(tag + item.getAddress());
            sp.setSpan(colorSpan,0 , tag.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }else {
            sp = new SpannableString(item.getAddress());
        }
        tvAddress.setText(sp);
        helper.getView(R.id.imgEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position is read at click time, so it stays correct after rows above
                // are inserted or removed.
                getOnItemChildClickListener().onItemChildClick(AddressListAdapter.this, helper.getView(R.id.imgEdit), helper.getLayoutPosition());
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the open menu, then deletes the row.
                if (menuIsOpen()) {
                    closeMenu();
                }
                mIDeleteBtnClickListener.onDeleteBtnCilck(v, helper.getLayoutPosition());
            }
        });

    }

    @Override
    public void onMenuIsOpen(View view) {
        // Each row's slider reports itself here when it opens, replacing any earlier reference.
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingDeleteView) {
        // A press or drag in any row closes a different row's open menu, so at most one menu is
        // open at a time.
        if (menuIsOpen()) {
            if (mMenu != slidingDeleteView) {
                closeMenu();
            }
        }
    }

    /**
     * Needs a non-null mMenu; every caller checks menuIsOpen first.
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    public void setOnSlidListener(IonSlidingViewClickListener listener) {
        mIDeleteBtnClickListener = listener;
    }

    /**
     * Only onDeleteBtnCilck is called from this adapter.
     */
    public interface IonSlidingViewClickListener {

        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);
    }
}
