/*
 * Builds one review form per ordered product: product name, package, unit price, quantity, a
 * thumbnail, a text box and a nested three-column image grid. Text typed in the box is written
 * straight back into the OrderProduct through a watcher. Each bind creates a fresh EvaluateAdapter
 * for the product's images. Taps in that grid reach childClickLinstener with the outer row
 * position, the view and the inner position, so the host must set it first. Tapping the row
 * content focuses the text box and forces the soft keyboard open.
 */
package adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import bean.OrderProduct;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;

import fragment.admin.EvaluateMainFragment;

import java.text.DecimalFormat;
import java.util.List;

public class EvaluateMainAdapter extends BaseQuickAdapter<OrderProduct, BaseViewHolder> {

    /**
     * Set with setChildClickLinstener; receives the outer row position, the tapped view and the
     * inner image position, where -1 means the add placeholder.
     */
    public EvaluateMainFragment.ChildClickLinstener childClickLinstener;
    int from;


    public EvaluateMainAdapter(@Nullable List<OrderProduct> data, int from) {
        super(R.layout.item_evaluate_main, data);
        this.from = from;
    }

    public void setChildClickLinstener(EvaluateMainFragment.ChildClickLinstener childClickLinstener) {
        this.childClickLinstener = childClickLinstener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderProduct item) {

        RecyclerView recycle = helper.getView(R.id.recycle);
        recycle.setFocusableInTouchMode(false);  //禁止RecyclerView自动滑动

        // The stored price is the line total in cents, so it is divided by the quantity and then
        // by 100. For example, 3000 for 2 items shows 15.00. A quantity of 0 makes the float
        // division give infinity rather than throw.
        helper.setText(R.id.tvProductName, item.getProduct().getName())
                .setText(R.id.tvPackageName, "套餐：" + item.getProduct_package().getName())
                .setText(R.id.tvPrice, mContext.getResources().getString(R.string.symble) + new DecimalFormat("0.00").format((float) item.getPrice() / item.getNumber() / 100))
                .setText(R.id.tvNumber, "x" + item.getNumber());
        helper.getView(R.id.llContent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    helper.getView(R.id.etContent).requestFocus();
                    imm.showSoftInput(helper.getView(R.id.etContent), InputMethodManager.SHOW_FORCED);
                }
            }
        });
        // A recycled row's box drops the watcher of the product it showed before and shows this
        // product's text.
        EditText etContent = helper.getView(R.id.etContent);
        // The order matters. The previous bind's watcher must go before setText, or setText would
        // fire it and copy this product's text into the product the row showed earlier.
        etContent.removeTextChangedListener((TextWatcher) etContent.getTag());
        etContent.setText(item.getContent());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setContent(s.toString());
            }
        };
        // Added only after setText, so loading the stored text doesn't trigger a write-back. The
        // tag lets the next bind find and remove this watcher.
        etContent.addTextChangedListener(watcher);
        etContent.setTag(watcher);

        String url = "url";
        if (item.getProduct_package().getResource() != null) {
            url = item.getProduct_package().getResource().getResource_url();
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        Picasso.with(mContext).load(url).resize(200, 200).error(R.mipmap.background).placeholder(R.mipmap.background).into((ImageView) helper.getView(R.id.imgLogo));

        // A new layout manager and image adapter are made on every bind, so a recycled row never
        // shows another product's images.
        recycle.setLayoutManager(new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false));
        final EvaluateAdapter imageAdapter = new EvaluateAdapter(item.getImages());
        imageAdapter.bindToRecyclerView(recycle);
        imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both positions are read at tap time; the outer one comes from the layout
                // position, not from the bind.
                childClickLinstener.childClick(helper.getLayoutPosition(), view, position);
            }
        });
    }

}
