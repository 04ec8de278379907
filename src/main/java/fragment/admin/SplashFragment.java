/*
 * Shows the welcome layout and waits for the RxUtils.countdown(3) sequence to complete. It then
 * picks the next screen from two stored flags and finishes the host activity. The first launch
 * goes to the guide screen and clears the first-launch flag; later launches go to login or main
 * depending on the logged-in flag. The subscription is kept so onDestroy can cancel it.
 */
package fragment.admin;

import android.content.Intent;
import android.view.View;

import base.BaseFragment;

import butterknife.ButterKnife;

import coder.mylibrary.util.RxUtils;
import coder.mylibrary.util.SPUtil;

import com.xiyoukeji.westlake.R;
import com.xiyoukeji.westlake.activity.GuidMainActivity;
import com.xiyoukeji.westlake.activity.LoginActivity;
import com.xiyoukeji.westlake.activity.MainActivity;
import com.zzhoujay.richtext.RichText;

import rx.Subscriber;
import rx.Subscription;

/**
 * 欢迎界面
 */
public class SplashFragment extends BaseFragment
{
    Subscription subscription;

    @Override
    protected View onCreateView()
    {
        View view = View.inflate(getActivity(), R.layout.activity_splash_main, null);
        ButterKnife.bind(this, view);
        // Only completion matters here; ticks and errors lead to no navigation.
        subscription = RxUtils.countdown(3).subscribe(new Subscriber<Integer>()
        {
            @Override
            public void onCompleted()
            {
                // A missing isFirst value reads as "1" because that is the fallback passed in.
                // Writing "0" afterwards sends every later launch to the else branch.
                if (SPUtil.get(getActivity(), "isFirst", "1").toString().equals("1"))
                {
                    startActivity(new Intent(getActivity(), GuidMainActivity.class));
                    RichText.initCacheDir(getActivity());
                    SPUtil.put(getActivity(), "isFirst", "0");
                    getActivity().finish();
                }
                else
                {
                    if (SPUtil.get(getActivity(), "isLog", "0").toString().equals("0"))
                    {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                    else
                    {
                        startActivity(new Intent(getActivity(), MainActivity.class));
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onError(Throwable e)
            {

            }

            @Override
            public void onNext(Integer integer)
            {

            }
        });
        return view;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Cancelling here keeps the completion callback from starting an activity after the
        // fragment is destroyed.
        subscription.unsubscribe();
    }
}
