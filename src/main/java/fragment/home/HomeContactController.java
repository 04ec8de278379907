/*
 * A MainController screen that inflates the controller_home layout into itself, binds it with
 * ButterKnife, and reports an empty string as its title.
 */
package fragment.home;

import android.content.Context;
import android.view.LayoutInflater;

import butterknife.ButterKnife;

import com.xiyoukeji.westlake.R;

import fragment.other.MainController;

public class HomeContactController extends MainController{


    public HomeContactController(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.controller_home, this);
        ButterKnife.bind(this);


    }

    @Override
    protected String getTitle() {
        return "";
    }
}
