package fragment.other;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

import listener.ControlListener;
import listener.RefreshListener;

/**
 * A page of the main screen. MainFragment hands it the listener that opens other screens and,
 * for the home page, the listener that reports its taps back.
 */
public abstract class MainController extends FrameLayout {
    /**
     * Stays null until setListener is called, because the constructor does not set it.
     */
    protected ControlListener listener;
    protected RefreshListener refreshListener;

    public MainController(@NonNull Context context) {
        super(context);
    }

    public void setListener(ControlListener listener) {
        this.listener = listener;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Each page supplies its own title.
     */
    protected abstract String getTitle();
}
