/*
 * Feedback screen: the user picks a type from a server-supplied option list, writes a text, and
 * attaches a picture that is optional for one type only. On start it asks FeedbackPresenter for
 * the options, and getFeedbackTypeOptionSuccess fills optionList plus the parallel name list the
 * picker shows. A picture comes from the gallery or camera through TakePhoto with compression, and
 * takeSuccess stores its path and shows a preview. Submitting either commits the text at once, or
 * first Base64-encodes the picture for PicPresenter, whose submitPicSuccess stores the returned
 * url and then commits the text. Both presenters read their input through this activity's getters.
 */
package com.galtevan.aionlineyn.module.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.option.Option;
import com.galtevan.aionlineyn.module.authyn.presenter.PicPresenter;
import com.galtevan.aionlineyn.module.base.BasePhotoActivity;
import com.galtevan.aionlineyn.module.contract.authentication.PicYNContract;
import com.galtevan.aionlineyn.module.contract.my.FeedbackYNContract;
import com.galtevan.aionlineyn.module.my.presenter.FeedbackPresenter;
import com.galtevan.aionlineyn.utils.Bitmap2Base64;
import com.galtevan.aionlineyn.utils.ButtonUtils;
import com.galtevan.aionlineyn.utils.StringUtils;
import com.galtevan.aionlineyn.utils.T;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedbackYNActivity extends BasePhotoActivity implements PicYNContract.View, FeedbackYNContract.View {

    @BindView(R.id.btn_feedbak)
    TextView btnFeedbak;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_feedbak)
    EditText etFeedbak;
    @BindView(R.id.ib_feed_back)
    ImageView ibFeedBack;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_feedbak_type)
    TextView tvFeedbakType;
    @BindView(R.id.fl_feedback_delete)
    FrameLayout flFeedbackDelete;

    // 压缩
    private CompressConfig config;
    /**
     * Decoded picture used for the Base64 upload; it is recycled in onDestroy.
     */
    private Bitmap bitmap;

    // 拍照
    private TakePhoto takePhoto;
    /**
     * Base64 text of the picture, handed to PicPresenter through getPic.
     */
    private String pic;
    /**
     * Uploaded picture URL set by submitPicSuccess, cleared by deletePic, and reported through
     * getFeedbackPictureUrl. It stays null until either of those runs.
     */
    private String url;
    /**
     * Path of the compressed local picture. When it is null or empty, no picture is attached.
     */
    private String picPath;

    private PicPresenter mPicPresenter;
    private FeedbackPresenter mPresenter;
    /**
     * Replaced by the presenter's list. optionStringList holds the names at the same indices, so a
     * picker index maps straight back to an Option.
     */
    private List<Option> optionList = new ArrayList<>();
    /**
     * Stays 0 until a type is chosen. Type value 3 is the only one allowed to submit without a
     * picture.
     */
    private int optionValue;
    private List<String> optionStringList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_feedback;
    }

    /**
     * 选择反馈类型
     */
    private void chooseFeedbakType() {
        try {
            // The picker opens only after the options have arrived; before that, a tap does
            // nothing.
            if (optionList.size() > 0) {
                OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Ignores a selected index that falls outside the loaded list.
                        if (options1 < 0 || options1 >= optionList.size()) {
                            return;
                        }
                        //返回的分别是三个级别的选中位置
                        String optionName = optionList.get(options1).getOptionName();
                        // Keeps the numeric value for getFeedbackType and shows only the name.
                        optionValue = optionList.get(options1).getOptionValue();
                        tvFeedbakType.setText(optionName);
                    }
                }).build();

                pvCustomOptions.setPicker(optionStringList);
                pvCustomOptions.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param context 上下文
     */
    public static void createActivity(Context context) {
        Intent intent = new Intent(context, FeedbackYNActivity.class);
        context.startActivity(intent);
    }

    /**
     * 删除图片
     */
    private void deletePic() {
        // Clears both the local path and the uploaded URL, so the next submit treats the form as
        // having no picture.
        url = "";
        picPath = "";
        ibFeedBack.setImageDrawable(null);
        // Hides the delete overlay, and the line below puts the placeholder image back.
        flFeedbackDelete.setVisibility(View.GONE);
        ibFeedBack.setImageResource(R.drawable.feedback_pic);
    }

    /**
     * 选择图片/拍照
     */
    private void popPhoto() {
        // Sheet order sets the positions: entry 0 picks from the gallery, entry 1 uses the camera.
        final List<TieBean> mList = new ArrayList<>();
        mList.add(new TieBean(getString(R.string.phone)));
        mList.add(new TieBean(getString(R.string.camera)));
        DialogUIUtils.showSheet(this, mList, getString(R.string.qx_no), Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
                builder.setCorrectImage(true);
                takePhoto.setTakePhotoOptions(builder.create());
                // Options and compression are rebuilt on every choice. Luban's limit is 100 * 1024
                // = 102400.
                LubanOptions option = new LubanOptions.Builder()
                        .setMaxSize(100 * 1024)
                        .create();
                config = CompressConfig.ofLuban(option);
                config.enableReserveRaw(false);
                takePhoto.onEnableCompress(config, true);
                switch (position) {
                    case 0:
                        takePhoto.onPickFromGallery();
                        break;
                    case 1:
                        // The capture target is named by the current milliseconds inside a temp
                        // folder on external storage, and the folder is created if it is missing.
                        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists())
                            file.getParentFile().mkdirs();
                        Uri imageUri = Uri.fromFile(file);
                        takePhoto.onPickFromCapture(imageUri);
                        break;
                }
            }

            @Override
            public void onBottomBtnClick() {
            }
        }).show();
    }

    /**
     * 恢复提交按钮可点击
     */
    private void setMyBtnClick() {
        // Null check because a callback can arrive after the views are unbound.
        if (null != btnFeedbak)
            btnFeedbak.setClickable(true);
    }

    /**
     * 提交反馈
     */
    private void summitFeedbak() {
        // The checks run in order: a missing type, then empty text, then a missing picture unless
        // the type is 3. For example, type 3 with the text "hi" and no picture commits the text
        // directly, while type 1 with a picture uploads the picture first.
        if (ButtonUtils.isFastDoubleClick(R.id.btn_feedbak))
            return;
        if (StringUtils.isEmpty(tvFeedbakType.getText())) {
            T.showShort(getString(R.string.feedback_type));
        } else if (TextUtils.isEmpty(getText())) {
            T.showShort(getString(R.string.feedback_empty));
        } else if (optionValue != 3 && TextUtils.isEmpty(picPath)) {
            T.showShort(getString(R.string.feedback_pic));
        } else if (TextUtils.isEmpty(picPath)) {
            // Disabled to block repeat submits. Error callbacks re-enable it through
            // setMyBtnClick, and success closes the screen instead.
            btnFeedbak.setClickable(false);
            showMyProgressDialog(getString(R.string.loading));
            mPresenter.commitText();
        } else {
            btnFeedbak.setClickable(false);
            showMyProgressDialog(getString(R.string.loading));
            // Decodes the full compressed file only at submit time, then encodes it to Base64
            // before the upload.
            bitmap = BitmapFactory.decodeFile(picPath);
            pic = Bitmap2Base64.bitmapToBase64(bitmap);
            mPicPresenter.submitPic();
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new FeedbackPresenter(this, this);
        mPicPresenter = new PicPresenter(this, this);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(getString(R.string.my_feedback));
        // Requests the options early, because until they arrive the type picker will not open.
        mPresenter.getFeedbackTypeOption();

        // popPhoto depends on this TakePhoto instance, so initView must run before the picture
        // area is tapped.
        takePhoto = getTakePhoto();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        // The bitmap is recycled before super.onDestroy, and both presenters are detached
        // afterwards.
        if (null != bitmap) {
            bitmap.recycle();
            bitmap = null;
        }
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.onDetach();
        if (mPicPresenter != null)
            mPicPresenter.onDetach();
    }

    @OnClick({R.id.btn_feedbak, R.id.left_icon, R.id.tv_feedbak_type, R.id.ib_feed_back, R.id.fl_feedback_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_feedbak:
                summitFeedbak();
                break;
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_feedbak_type:
                chooseFeedbakType();
                break;
            case R.id.ib_feed_back:
                popPhoto();
                break;
            case R.id.fl_feedback_delete:
                deletePic();
                break;
        }
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    /**
     * All three failure callbacks do the same thing: they re-enable submit and hide the progress
     * dialog.
     */
    @Override
    public void getError(Throwable e) {
        setMyBtnClick();
        hiddenProgressDialog();
    }

    @Override
    public void noData() {
        setMyBtnClick();
        hiddenProgressDialog();
    }

    @Override
    public void submitError(String error) {
        setMyBtnClick();
        hiddenProgressDialog();
    }

    @Override
    public void commitSuccess(String msg) {
        // The server message is ignored, and a fixed string is shown before closing.
        T.showShort(getString(R.string.submit_success));
        finish();
    }

    @Override
    public String getText() {
        return etFeedbak.getText().toString().trim();
    }

    @Override
    public byte getCode() {
        // Always 0 on this screen.
        return 0;
    }

    @Override
    public int getFeedbackType() {
        return optionValue;
    }

    @Override
    public String getFeedbackPictureUrl() {
        return url;
    }

    @Override
    public void getFeedbackTypeOptionSuccess(List<Option> feedbackTypeOption) {
        // The names are appended in list order, keeping picker indices aligned with optionList.
        optionList = feedbackTypeOption;

        for (Option option : optionList) {
            optionStringList.add(option.getOptionName());
        }
    }

    @Override
    public void updatePicSuccess(String url) {

    }

    @Override
    public void submitPicSuccess(String url) {
        // The text is committed only after the upload returns a url, so getFeedbackPictureUrl now
        // carries it.
        this.url = url;
        mPresenter.commitText();
    }

    @Override
    public String getPic() {
        return pic;
    }

    @Override
    public String getImageType() {
        // Bounds-only decoding reads the file header without allocating pixels. outMimeType gives
        // the picture's type, or null if the file cannot be decoded.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picPath, options);
        return options.outMimeType;
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the first result is used, and its compressed path is kept rather than the original.
        picPath = result.getImages().get(0).getCompressPath();

        // UI work is posted to the main thread: Glide loads the preview and the delete overlay
        // becomes visible.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Glide.with(FeedbackYNActivity.this).load(picPath).into(ibFeedBack);
                flFeedbackDelete.setVisibility(View.VISIBLE);
            }
        });
    }
}
