/*
 * Collects a return request for one product of an order: a typed reason and photos, sent together
 * in one createOrderReturn call. Picking a photo passes through a permission check, a
 * camera-or-album choice and the image picker. onActivityResult compresses the pick and asks the
 * Presenter to upload it, and uploadFile then adds the photo and its Resource to two parallel
 * lists shown in a 3-column grid. Submitting sends the reason and the uploaded resource ids, and
 * success closes the screen.
 */
package fragment.admin;

import adapter.EvaluateAdapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import base.BaseFragment;

import bean.MessageEvent;
import bean.Resource;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import coder.mylibrary.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.xiyoukeji.westlake.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import utils.PhotoUtil;
import utils.Util;

/**
 * 申请退货: a reason and up to 5 photos for one product of an order. Each photo is uploaded when
 * picked and shows once the upload has answered.
 */
@SuppressLint("ValidFragment")
@RuntimePermissions
public class RequestReturnFragment extends BaseFragment implements ViewsContainer.RequestReturnView {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.etReason)
    EditText etReason;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * orderId and orderProductId go unchanged into the submitted map as order_id and
     * order_product_id.
     */
    int orderId;
    int orderProductId;
    //添加图片
    ImageItem addImageView = new ImageItem();
    /**
     * The photos, then the add cell while there is room; resources holds their uploads in the same
     * order.
     */
    List<ImageItem> images = new ArrayList<>();
    List<Resource> resources = new ArrayList<>();
    /**
     * Path of the last picked original. uploadFile shows this path rather than the uploaded copy,
     * and the uncancelable tip dialog keeps a second pick from starting in the meantime.
     */
    String pickedPath;
    EvaluateAdapter adapter;
    Presenter presenter;
    /**
     * Loading dialog, shown from a pick until its upload answers or a failure event arrives.
     */
    QMUITipDialog tipDialog;

    public RequestReturnFragment(int orderId, int orderProductId) {
        this.orderId = orderId;
        this.orderProductId = orderProductId;
    }

    @Override
    protected View onCreateView() {
        super.onCreateView();
        View view = View.inflate(getActivity(), R.layout.fragment_request_return, null);
        ButterKnife.bind(this, view);
        presenter = new Presenter(this);
        topbar.setTitle("申请退货");
        topbar.addLeftImageButton(R.mipmap.back_white, R.id.topbar_left_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBackStack();
            }
        });
        tipDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在上传")
                .create();
        // Not cancelable, so the back key cannot hide it during an upload. Only uploadFile or
        // Event dismisses it.
        tipDialog.setCancelable(false);

        // The grid starts with the add cell alone.
        images.add(addImageView);
        recycle.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new EvaluateAdapter(images);
        adapter.bindToRecyclerView(recycle);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.imgDelete) {
                    // Removes the photo and its Resource at the same index. The two lists must
                    // stay aligned for this to drop the matching upload.
                    images.remove(position);
                    resources.remove(position);
                    // A delete makes room again, so the add cell returns at the end if it had been
                    // left out at 5 photos.
                    if (!images.contains(addImageView)) {
                        images.add(addImageView);
                    }
                    adapter.notifyDataSetChanged();
                } else if (position == -1) {
                    // -1 is the add cell; a tap on a photo does nothing.
                    RequestReturnFragmentPermissionsDispatcher.showChoiceWithCheck(RequestReturnFragment.this);
                }
            }
        });
        return view;
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showChoice() {
        Util.changeAvatar(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                switch (view.getId()) {
                    case R.id.btn_camera_avatar_dialog:
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, 101);
                        break;
                    case R.id.btn_album_avatar_dialog:
                        // Single mode limits the result to one item, which onActivityResult reads
                        // at index 0.
                        ImagePicker.getInstance().setMultiMode(false);
                        startActivityForResult(intent, 100);
                        break;
                }
            }
        });
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void denied() {
        ToastUtil.showShort("请给予权限");
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void nerverAskAgain() {
        ToastUtil.showShort("请给予权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the answer to the dispatcher, which then calls showChoice, denied or
        // nerverAskAgain.
        RequestReturnFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CODE_ITEMS answers a pick; request 101 is the camera, 100 the album.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && (requestCode == 101 || requestCode == 100)) {
            // Only the first picked item is used.
            pickedPath = ((ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS)).get(0).path;
            tipDialog.show();
            // The compressed copy is uploaded when compression wrote one, else the original.
            String targetPath = pickedPath.split(".jpg")[0] + "compressPic.jpg";
            PhotoUtil.compressImage(pickedPath, targetPath, 30);
            // The upload's answer arrives in uploadFile. A failure arrives instead as a
            // MessageEvent to Event.
            presenter.uploadFile(new File(targetPath).exists() ? targetPath : pickedPath, 0);
        }
    }

    @Override
    public void uploadFile(Resource resource) {
        ImageItem imageItem = new ImageItem();
        imageItem.path = pickedPath;
        // The add cell is taken out and put back after the new photo, so it always stays last.
        // With 5 photos it stays out.
        images.remove(addImageView);
        images.add(imageItem);
        resources.add(resource);
        if (images.size() < 5) {
            images.add(addImageView);
        }
        adapter.notifyDataSetChanged();
        //删除压缩图片
        if (resource.getPath().contains("compressPic.jpg")) {
            PhotoUtil.deletePic(getContext(), resource.getPath());
        }
        tipDialog.dismiss();
    }

    /**
     * A failed request (flag 100) ends the upload's wait.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getFlag() == 100) {
            tipDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btSubmit)
    public void onViewClicked() {
        String reason = etReason.getText().toString().trim();
        // A reason is required. A blank reason, or one of spaces only, stops here with a toast.
        if (reason.equals("")) {
            ToastUtil.showShort("请填写退货原因");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("order_product_id", orderProductId);
        map.put("returns_reason", reason);
        // The uploaded photos go as "5,9"; none sends no resource_ids.
        if (!resources.isEmpty()) {
            StringBuilder ids = new StringBuilder();
            for (Resource resource : resources) {
                // A comma is added only once ids already holds an id.
                ids.append(ids.length() == 0 ? "" : ",").append(resource.getId());
            }
            map.put("resource_ids", ids.toString());
        }
        presenter.createOrderReturn(map);
    }

    @Override
    public void createOrderReturn(Object o) {
        ToastUtil.showShort("申请成功");
        // Success closes this screen, returning to the previous one. The order detail reloads
        // itself in onResume.
        popBackStack();
    }
}
