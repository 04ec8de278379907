/*
 * Shows each ticket holder with a masked ID number: the first six and last four characters stay
 * visible and every character between them becomes '*'.
 */
package adapter;

import android.support.annotation.Nullable;

import bean.Credential;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xiyoukeji.westlake.R;

import java.util.List;

public class CredListAdapter extends BaseQuickAdapter<Credential, BaseViewHolder> {
    public CredListAdapter(@Nullable List<Credential> data) {
        super(R.layout.item_credential, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Credential item) {

        // The holder label uses the layout position unchanged, so the first row shows 0.
        helper.setText(R.id.tvName, "取票人"+helper.getLayoutPosition()+"："+item.getName())
                .setText(R.id.tvPhone, item.getPhone())
                .setText(R.id.tvType, "类型：成人票");
        // An id shorter than six characters makes substring(0, 6) throw. An 18-character id
        // becomes 6 kept, 8 stars and 4 kept.
        String id = item.getCard_id();
        //证件号前 6 位
        String first = id.substring(0, 6);
        //后面 4 位数字
        String last = id.substring(id.length() - 4, id.length());
        //截取中间数字
        String centerNum = id.substring(6, Math.max(6, id.length() - 4));
        //创建 char 数组
        char[] array = centerNum.toCharArray();
        //使用 * 替换证件号码
        for (int i = 0; i < array.length; i++) {
            array[i] = '*';
        }
        //链接 证件号码
        String code = first + String.valueOf(array) + last;
        helper.setText(R.id.tvId, code);

    }
}
