/*
 * A MainController screen that inflates the controller_ticket layout into itself, binds it with
 * ButterKnife, and reports an empty string as its title.
 */
package fragment.home;

import android.content.Context;
import android.view.LayoutInflater;

import butterknife.ButterKnife;

import com.xiyoukeji.westlake.R;

import fragment.other.MainController;

public class HomeSelfCenterController extends MainController {

    public HomeSelfCenterController(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.controller_ticket, this);
        ButterKnife.bind(this);

    }

    @Override
    protected String getTitle() {
        return "";
    }
}
