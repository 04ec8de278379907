/*
 * A MainController view that inflates the guide layout into itself, has no title, and keeps a
 * ControlListener set from outside.
 */
package fragment.guid;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.xiyoukeji.westlake.R;

import fragment.other.MainController;

import listener.ControlListener;

public class GuidController extends MainController {
    public void setControlListener(ControlListener controlListener) {
        this.controlListener = controlListener;
    }

    ControlListener controlListener;



    @Override
    protected String getTitle() {
        return null;
    }
    public GuidController(@NonNull Context context) {
        super(context);
        // Passing this as root attaches the layout to the controller, and ButterKnife then binds
        // against it.
        View view = LayoutInflater.from(context).inflate(R.layout.controller_guid,this);
        ButterKnife.bind(this,view);

    }



}
