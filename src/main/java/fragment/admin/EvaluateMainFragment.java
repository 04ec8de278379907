/*
 * Lets the user write an evaluation for each product of one order, attach pictures per product and
 * submit them all at once. onCreateView requests the order by id, and getProductOrderById fills
 * orderProducts, appends an add-picture slot to each product's images and opens an empty resource
 * list per product id. Taps from the adapter record groupPosition and childPosition. The
 * permission flow, the picker results, the upload reply and the failure event all read these
 * fields later. Each picked picture is compressed and uploaded, and the returned Resource joins
 * its product's list. The submit button turns those lists into comma-joined resource ids inside
 * the posted evaluations.
 */
package fragment.admin;

import adapter.EvaluateMainAdapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import base.BaseFragment;

import bean.MessageEvent;
import bean.OrderProduct;
import bean.PostEvaluation;
import bean.ProductOrderRequest;
import bean.Resource;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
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

import widgets.RecycleViewDivider;

@SuppressLint("ValidFragment")
@RuntimePermissions
public class EvaluateMainFragment extends BaseFragment implements ViewsContainer.EvaluateMainView {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvFunction)
    TextView tvFunction;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    //添加图片
    ImageItem addImageView = new ImageItem();
    /**
     * Products in adapter order. A product's images list holds its pictures plus, while fewer than
     * six are shown, a trailing add slot; images_select holds the pictures without that slot.
     */
    List<OrderProduct> orderProducts = new ArrayList<>();
    /**
     * Uploaded resources per order product id, kept in the same order as that product's pictures,
     * so a picture's index also finds its resource.
     */
    Map<Integer,ArrayList<Resource>> map = new HashMap<>();

    EvaluateMainAdapter adapter;
    Presenter presenter;

    QMUITipDialog tipDialog;
    StringBuffer stringBuffer;
    /**
     * Sent as order_id when the order is requested in onCreateView.
     */
    int productOrderId;
    /**
     * from is passed on to the adapter unchanged.
     */
    public EvaluateMainFragment(int productOrderId, int from) {
        this.productOrderId=productOrderId;
        this.from=from;
    }

    @Override
    public void uploadFile(Resource resource) {
        // Uploads are attributed to the group selected last, so groupPosition must not change
        // while an upload is pending; map entries exist only for product ids added in
        // getProductOrderById.
        ArrayList<Resource> list = map.get(orderProducts.get(groupPosition).getId());
        list.add(resource);
        //删除压缩图片
        if(resource.getPath().contains("compressPic.jpg")){
            // Removes the temporary compressed copy made by uploadFileInThreadByOkHttp once its
            // upload has returned.
            PhotoUtil.deletePic(getContext(),resource.getPath());
        }

        // The loading dialog shown in onActivityResult is closed here, in the failure event or on
        // back.
        tipDialog.dismiss();
    }

    @Override
    public void addEvaluations() {
        // After a successful submission the screen closes and an empty MessageEvent is posted to
        // EventBus subscribers.
        popBackStack();
        EventBus.getDefault().post(new MessageEvent());
    }

    @Override
    public void getProductOrderById(ProductOrderRequest productOrderRequest) {
        orderProducts.clear();
        orderProducts.addAll(productOrderRequest.getProductOrder().getOrderProduct());
        for(int i=0;i<orderProducts.size();i++){
            OrderProduct orderProduct = orderProducts.get(i);
            // Each product starts with one empty ImageItem in its images, which serves as the
            // add-picture slot before anything is picked.
            orderProduct.getImages().add(new ImageItem());
            orderProducts.set(i,orderProduct);
            // A fresh empty list per product id; any resources already stored under that id are
            // replaced.
            map.put(orderProducts.get(i).getId(),new ArrayList<Resource>());
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Flag 100 is the only event this screen reacts to.
        if (messageEvent.getFlag() == 100) {
           // A failed upload takes its picture, the one after the uploaded ones, off again, so the
           // pictures and the uploaded resources stay index-aligned.
           if (tipDialog.isShowing()) {
               // Example: with two resources already uploaded for the product, the failed picture
               // is at index 2, and it is removed from both picture lists.
               int failed = map.get(orderProducts.get(groupPosition).getId()).size();
               orderProducts.get(groupPosition).getImages().remove(failed);
               orderProducts.get(groupPosition).getImages_select().remove(failed);
               // The add slot is put back only when the list doesn't already contain addImageView.
               if (!orderProducts.get(groupPosition).getImages().contains(addImageView)) {
                   orderProducts.get(groupPosition).getImages().add(addImageView);
               }
               adapter.notifyDataSetChanged();
           }
           tipDialog.dismiss();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every product's picture lists, then stops receiving EventBus events.
        for(int i=0;i<orderProducts.size();i++){
            orderProducts.get(i).getImages_select().clear();
            orderProducts.get(i).getImages().clear();
        }
        EventBus.getDefault().unregister(this);
    }
    int from;
    @Override
    protected View onCreateView() {
        super.onCreateView();
        View view= View.inflate(getActivity(), R.layout.fragment_evaluate_main,null);
        ButterKnife.bind(this, view);
        stringBuffer = new StringBuffer("");
        presenter=new Presenter(this);
        tvTitle.setText("发表评价");
        tvFunction.setText("提交");
        tvFunction.setVisibility(View.VISIBLE);
        tipDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在提交")
                .create();
        tipDialog.setCanceledOnTouchOutside(false);

        // Consuming every key, back included, together with no outside-touch cancel, keeps the
        // dialog open until code dismisses it.
        tipDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                return true;
            }
        });
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle.setFocusableInTouchMode(false);
        // The adapter shares orderProducts, so changes made here show once notifyDataSetChanged is
        // called.
        adapter=new EvaluateMainAdapter(orderProducts,from);
        adapter.bindToRecyclerView(recycle);
        recycle.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.colorGrayfb)));
        adapter.setChildClickLinstener(new ChildClickLinstener() {
            @Override
            public void childClick(int groupposition, View view, int childposition) {
                // Kept in fields because the picker, preview and upload replies arrive later and
                // must know which product and picture were tapped.
                groupPosition=groupposition;
                childPosition=childposition;
                switch (view.getId()){
                    case R.id.imgPhoto:
                        // childposition -1 marks the add slot. Any other value is a picture index,
                        // and that picture alone is opened in the preview.
                        if (childposition == -1) {
                            EvaluateMainFragmentPermissionsDispatcher.showChoiceWithCheck(EvaluateMainFragment.this);
                        }else {
                            Intent intentPreview = new Intent(getActivity(), ImagePreviewDelActivity.class);
                            ArrayList<ImageItem> list = new ArrayList<>();
                            list.add(orderProducts.get(groupposition).getImages_select().get(childposition));
                            intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS,list);
                            intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
                            intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                            // The reply to request 102 is handled in onActivityResult, where an
                            // empty returned list means the picture was deleted.
                            startActivityForResult(intentPreview, 102);
                        }

                        break;
                    case R.id.imgDelete:
                        orderProducts.get(groupposition).getImages().remove(childposition);
                        orderProducts.get(groupposition).getImages_select().remove(childposition);
                        // After the removal, when more than one entry remains and the last has a
                        // non-null path, no add slot is at the end, so one is appended. For
                        // example, six pictures with no slot become five pictures plus the slot.
                        if(orderProducts.get(groupposition).getImages().size()>1&&orderProducts.get(groupposition).getImages().get(orderProducts.get(groupposition).getImages().size()-1).path!=null){
                            orderProducts.get(groupposition).getImages().add(addImageView);
                        }
                        adapter.notifyDataSetChanged();
                        ArrayList<Resource> list = map.get(orderProducts.get(groupPosition).getId());
                        // Removes the matching uploaded resource so ids stay aligned with the
                        // remaining pictures.
                        list.remove(childposition);
                        break;
                }
            }
        });
        // A local request map holding only order_id; inside this method it hides the resource map
        // field.
        Map<String,Integer> map = new HashMap<>();
        map.put("order_id",productOrderId);
        presenter.getProductOrderById(map,1);

        return view;
    }
    int groupPosition;
    int childPosition;

    public interface ChildClickLinstener {
        void childClick(int groupposition, View view, int childposition);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showChoice() {
        // The listener reacts only to the camera and album button ids; the chosen request code
        // decides how onActivityResult reads the reply.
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
                        Log.d("ttt",groupPosition+"");
                        // The album opens in single-select mode with the product's current
                        // selection passed along.
                        ImagePicker.getInstance().setMultiMode(false);
                        intent.putExtra("IMAGES", (ArrayList<ImageItem>) orderProducts.get(groupPosition).getImages_select());
                        startActivityForResult(intent, 100);
                        break;
                }
            }
        });
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void denied() {

    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void nerverAskAgain() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher decides from the grant results whether showChoice, denied or
        // nerverAskAgain runs.
        EvaluateMainFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CODE_ITEMS answers a new pick; request 101 is camera, 100 is album.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && (requestCode == 101 || requestCode == 100)) {
                // Drops the last entry, the add slot, before appending the picked items, then
                // rebuilds images_select from the pictures alone. Example: two pictures plus the
                // slot and one pick give three pictures, under six, so the slot is added back.
                orderProducts.get(groupPosition).getImages().remove(orderProducts.get(groupPosition).getImages().size() - 1);
                orderProducts.get(groupPosition).getImages().addAll((ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS));
                orderProducts.get(groupPosition).getImages_select().clear();
                orderProducts.get(groupPosition).getImages_select().addAll(orderProducts.get(groupPosition).getImages());
                if (orderProducts.get(groupPosition).getImages().size() < 6) {
                    orderProducts.get(groupPosition).getImages().add(addImageView);
                }
                adapter.notifyDataSetChanged();
                tipDialog.show();
                // Only the first picked item is uploaded, which matches the single-select album
                // mode.
                uploadFileInThreadByOkHttp(((ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS)).get(0).path);

            }
        }else if (data != null && requestCode == 102 && resultCode == ImagePicker.RESULT_CODE_BACK) {
            ArrayList<ImageItem> arrayList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
            // Only an empty returned list is handled; any other reply leaves the lists untouched.
            if(arrayList.size()==0) {
              orderProducts.get(groupPosition).getImages().remove(childPosition);
              ArrayList<Resource> list = map.get(orderProducts.get(groupPosition).getId());
              list.remove(childPosition);
                orderProducts.get(groupPosition).getImages_select().clear();
                orderProducts.get(groupPosition).getImages_select().addAll(orderProducts.get(groupPosition).getImages());
                // images may end with addImageView, so it is taken out so that images_select holds
                // pictures only.
                orderProducts.get(groupPosition).getImages_select().remove(addImageView);
                adapter.notifyDataSetChanged();

            }
        }
    }

    private void uploadFileInThreadByOkHttp(String path){
        // The compressed name cuts the path at its first ".jpg" and appends compressPic.jpg, so
        // "/sd/a.jpg" gives "/sd/acompressPic.jpg". A path with no ".jpg" keeps its whole text
        // before the suffix.
        String[] strings = path.split("\\.jpg");
        String targetPath=strings[0]+"compressPic.jpg";
        String compressImage = PhotoUtil.compressImage(path, targetPath, 30);
        File compressedPic=new File(compressImage);
        // When the compressed file exists, targetPath is uploaded; otherwise the original path is.
        // The name check in uploadFile deletes only the compressed copy.
        if(compressedPic.exists()){
            Log.d("uuu","uuu0");
            presenter.uploadFile(targetPath,1);
        }else {
            Log.d("uuu","uuu1");
            presenter.uploadFile(path,1);
        }

    }
    @OnClick({R.id.imgBack, R.id.tvFunction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                tipDialog.dismiss();
                popBackStack();
                break;
            case R.id.tvFunction:
                Log.d("sss", map.toString());
                List<PostEvaluation> list=new ArrayList<>();
                for(int i=0;i<orderProducts.size();i++){
                    PostEvaluation postEvaluation=new PostEvaluation();
                    postEvaluation.setContent(orderProducts.get(i).getContent());
                    postEvaluation.setPackage_id(orderProducts.get(i).getPackage_id());
                    postEvaluation.setProduct_id(orderProducts.get(i).getProduct_id());
                    postEvaluation.setOrder_product_id(orderProducts.get(i).getId());
                    postEvaluation.setOrder_id(orderProducts.get(i).getOrder_id());
                    // The buffer is reset for each product, so its ids don't carry over to the
                    // next one.
                    stringBuffer=new StringBuffer("");
                  ArrayList<Resource> arrayList = map.get(orderProducts.get(i).getId());
                    for(int j=0;j<arrayList.size();j++){
                        stringBuffer.append(arrayList.get(j).getId()+"").append(",");
                    }
                    if(!stringBuffer.toString().equals("")){
                        // Drops the trailing comma: ids 7 and 9 build "7,9," and are sent as
                        // "7,9". A product with no resources gets no resource_ids at all.
                        String resource_ids = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
                        postEvaluation.setResource_ids(resource_ids);
                    }

                    list.add(postEvaluation);
                }
                Map<String,String> map=new HashMap<>();
                // The whole list is sent as one JSON string under the "evaluations" key.
                map.put("evaluations",gson.toJson(list));
                presenter.addEvaluations(map);
                break;
        }
    }


}
