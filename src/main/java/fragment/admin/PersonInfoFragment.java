/*
 * Shows the signed-in user's name and avatar, and sends taps to the address list, settings,
 * profile edit, order lists, cart or a customer-service dialog. onCreateView builds a Presenter
 * with this fragment as its view, so it must run before onResume, which uses that presenter. Each
 * resume asks the presenter for user info, and the presenter answers through getUserInfo, which
 * fills the header. The customer-service tap does not navigate: it asks the presenter for a phone
 * number, and getCustomPhone shows that number once it arrives.
 */
package fragment.admin;

import adapter.UserRequest;

import android.view.View;
import android.widget.TextView;

import base.BaseFragment;

import bean.CustomRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;

import fragment.gift.AddressListFragment;
import fragment.gift.ShopCartFragment;

import java.util.HashMap;

import mvp.Presenter;
import mvp.ViewsContainer;

public class PersonInfoFragment extends BaseFragment implements ViewsContainer.PersonInfoView {
    @BindView(R.id.imgAvatar)
    QMUIRadiusImageView imgAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    /**
     * Stays null until onCreateView runs; both the resume request and the click handler depend on
     * it.
     */
    Presenter presenter;
    @Override
    protected View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_person_info, null);
        ButterKnife.bind(this, view);
        presenter = new Presenter(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not once, so the name and avatar are fresh again after
        // returning from the edit screen or any other pushed fragment.
        presenter.getUserInfo(new HashMap<>(), 0);
    }

    @OnClick({R.id.llAddress, R.id.imgBack, R.id.imgSet, R.id.btEdit,R.id.imgGift,R.id.imgTicket,R.id.imgStay,R.id.imgReturn,R.id.llCart,R.id.llCustmer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llAddress:
                startFragment(new AddressListFragment());
                break;
            case R.id.imgBack:
                popBackStack();
                break;
            case R.id.imgSet:
                startFragment(new SetMainFragment());
                break;
            case R.id.btEdit:
                startFragment(new PersonInfoEditFragment(2));
                break;
            case  R.id.imgGift:
                startFragment(new OrderProductListFragment());
                break;
            case R.id.imgTicket:
                startFragment(new OrderTicketListFragment());
                break;
            case R.id.imgStay:
                startFragment(new OrderStayListFragment());
                break;
            case R.id.imgReturn:
                startFragment(new OrderReturnListFragment(0));
                break;
            case R.id.llCart:
                startFragment(new ShopCartFragment());
                break;
            case  R.id.llCustmer:
                // Only starts a request here; the dialog appears later, in the getCustomPhone
                // callback.
                presenter.getCustomPhone(new HashMap<>(),0);
                break;
        }
    }

    @Override
    public void getUserInfo(UserRequest userRequest) {
        // Reads getUser() without a null check, so the response must always carry a user.
        tvName.setText(userRequest.getUser().getNickname());
        // The literal placeholder is replaced only when the user has a resource attached.
        String url="url";
        if (userRequest.getUser().getResource()!=null){
            url=userRequest.getUser().getResource().getResource_url();
        }
        if(!url.startsWith("http")){
            url="http://"+url;
        }
        // Scales the image to 100 by 100 pixels and shows the large default avatar both while
        // loading and when loading fails.
        Picasso.with(getActivity()).load(url).resize(100,100).error(R.mipmap.avatar_large).placeholder(R.mipmap.avatar_large).into(imgAvatar);
    }

    @Override
    public void getCustomPhone(CustomRequest customRequest) {
        // Builds a dialog titled "contact customer service" that shows the returned phone number.
        // Its only action, "cancel", just dismisses it.
        new QMUIDialog.MessageDialogBuilder(getContext())
                .setTitle("联系客服")
                .setMessage(customRequest.getCustomPhone().getPhone())
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();

                    }
                })
                .create(R.style.DialogTheme3).show();
    }
}
