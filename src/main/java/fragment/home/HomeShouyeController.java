/*
 * A MainController screen that only inflates the controller_gift layout into itself, with no
 * ButterKnife bind, and returns a fixed string literal as its title.
 */
package fragment.home;

import android.content.Context;
import android.view.LayoutInflater;

import com.xiyoukeji.westlake.R;

import fragment.other.MainController;

public class HomeShouyeController extends MainController {

    public HomeShouyeController(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.controller_gift, this);
    }

    @Override
    protected String getTitle() {
        return  "sdfghjkqwertyyu";
    }
}
