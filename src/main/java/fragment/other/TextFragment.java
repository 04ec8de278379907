/*
 * Shows the user agreement in a Tencent TBS reader embedded in a fragment. onCreateView inflates
 * the layout, binds views and sets up a titled top bar whose back button pops the stack. It then
 * copies agreement.docx from assets to the external storage root and opens that copy in the
 * reader. onDestroy stops the reader.
 */
package fragment.other;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.smtt.sdk.TbsReaderView;
import com.xiyoukeji.westlake.R;

import widgets.GetAssetsFiles;

public class TextFragment extends BaseFragment {


  @BindView(R.id.topBar)
  QMUITopBar topBar;
  @BindView(R.id.linearlayout)
  LinearLayout linearlayout;


  @Override
  protected View onCreateView() {
    // Inflating with a null parent means the root's layout params are not resolved against any
    // container.
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_text, null);
    ButterKnife.bind(this, view);


    //初始化顶部栏
    topBar.setTitle("用户协议");
    topBar.addLeftImageButton(R.mipmap.back_white, R.id.topbar_left_back_button).
        setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            popBackStack();
          }
        });


    // The reader callback ignores every action the reader reports.
    mTbsReaderView = new TbsReaderView(getContext(), new TbsReaderView.ReaderCallback() {
      @Override
      public void onCallBackAction(Integer integer, Object o, Object o1) {
      }
    });
    // The reader fills the container.
    linearlayout.addView(mTbsReaderView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));


    //获取assets下的doc文件保存到sd卡中
    GetAssetsFiles.putAssetsToSDCard(getActivity(), "agreement.docx", Environment.getExternalStorageDirectory().getPath());

    // filePath must name the same file that putAssetsToSDCard just wrote under the external
    // storage root, so the copy has to happen before openFile. tempPath is a TbsReaderTemp
    // directory in that same root.
    Bundle localBundle = new Bundle();
    localBundle.putString("filePath", Environment
        .getExternalStorageDirectory() + "/" + "agreement.docx");
    localBundle.putString("tempPath", Environment
        .getExternalStorageDirectory() + "/" + "TbsReaderTemp");

    // preOpen reports whether the reader can handle the docx type; when it returns false, openFile
    // is skipped and the container stays empty.
    if (mTbsReaderView.preOpen("docx", false)) {
      mTbsReaderView.openFile(localBundle);
    }
    return view;
  }

  /**
   * Created in onCreateView and stopped in onDestroy.
   */
  TbsReaderView mTbsReaderView;


  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null check covers a fragment that is destroyed before onCreateView has built the reader.
    if (mTbsReaderView != null)
      mTbsReaderView.onStop();
  }

}
