/*
 * Shows and edits the signed-in member's profile. onCreate binds the views and starts getInfo,
 * whose asynchronous reply fills in the nickname, account, avatar and mobile row. Taps on the rows
 * start other screens. The nickname editor, image picker and system cropper report back through
 * onActivityResult, which chains picker to cropper through the smallUri field and sends changes to
 * the server with updatePersonInfo. A cropped avatar is first uploaded with saveImage, and only
 * the URL that call returns is written to the profile. Sign-out and password change hand off to
 * other activities without waiting for a result.
 */
package com.valrerel.print.universal.ui.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.valrerel.common.event.EventBus;
import com.valrerel.common.imageselector.MultiImageSelectorActivity;
import com.valrerel.common.imageselector.utils.FileUtils;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.PixUtils;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.member.entity.Image;
import com.valrerel.member.event.ExitApp;
import com.valrerel.member.utils.SharePerferenceUtils;
import com.valrerel.member.utils.UploadUtils;
import com.valrerel.print.universal.BaseApp;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.Member;
import com.valrerel.print.universal.net.PrintClient;
import com.valrerel.print.universal.ui.account.LoginActivity;
import com.valrerel.print.universal.ui.account.UpdateNickActivity;
import com.valrerel.print.universal.ui.account.UpdatePwdActivity;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonInfoActivity extends BaseActivity {

    @Bind(R.id.tv_nick_name)
    TextView nickName;
    @Bind(R.id.tv_mobile_num)
    TextView mobileTxt;
    @Bind(R.id.avater)
    ImageView avater;
    @Bind(R.id.mobile_layout)
    View mobileLayout;
    @Bind(R.id.account)
    TextView account;

    private Member member;

    /**
     * Avatar edge in pixels, computed once in onCreate from 60 dp and used to resize the loaded
     * logo to a width-by-width square.
     */
    private  int width;

    /**
     * Request codes for startActivityForResult; each is matched by one case in onActivityResult,
     * so they must stay distinct.
     */
    private static final int REQUEST_IMAGE = 10;
    private static final int REQUEST_NAME = 11;
    private static final int REQUEST_IMAGE_CROP = 12;

    /**
     * Paths returned by the image picker; only the first is read.
     */
    private ArrayList<String> mSelectPath;

    private Uri smallUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
        // Computed before getInfo starts, so width is ready when its reply resizes the logo.
        width=PixUtils.dip2px(mContext,60);
        // A screen recreated while the cropper is open still knows where the crop is written.
        if (savedInstanceState != null) {
            smallUri = savedInstanceState.getParcelable("smallUri");
        }
        getInfo();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("smallUri", smallUri);
    }

    @OnClick(R.id.nickname_layout)
    void tvNickName() {
        intent = new Intent(mContext, UpdateNickActivity.class);
        // The editor gets the name currently shown and returns the edited one in the "text" extra,
        // which the REQUEST_NAME case reads.
        intent.putExtra("nickName",nickName.getText().toString());
        intent.putExtra("title","修改昵称");
        startActivityForResult(intent, REQUEST_NAME);
    }

    @OnClick(R.id.update_pwd)
    void setPwd() {
        intent = new Intent(mContext, UpdatePwdActivity.class);
        // Started without a request code, so nothing here reacts to the password screen's outcome.
        mContext.startActivity(intent);
    }

    @OnClick(R.id.login_out)
    void loginOut() {
        // Posts ExitApp on the event bus and drops the IS_LOGIN key from shared preferences before
        // opening the login screen; this screen itself is not finished here.
        EventBus.getDefault().post(new ExitApp());
        SharePerferenceUtils.getIns(mContext).removeKey("IS_LOGIN");
        intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.header_layout)
    void header() {
        intent = new Intent(mContext, MultiImageSelectorActivity.class);
        // The picker is limited to one image, and its result reads only index 0 of select_result.
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results of all three requests are ignored, leaving smallUri and the shown
        // values as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE:
                    mSelectPath = data.getStringArrayListExtra("select_result");
                    // The picked file is the crop input. smallUri points to a new temp file that
                    // the cropper writes and the crop case reads back. It is a field, kept in the saved
                    // state, because it must survive between the two results.
                    Uri imageUri = Uri.fromFile(new File(mSelectPath.get(0)));
                    File file = FileUtils.createTmpFile(mContext);
                    smallUri = Uri.fromFile(file);
                    cropImageUri(imageUri,150, 150, REQUEST_IMAGE_CROP);
                    break;
                case REQUEST_NAME:
                    // The new name is shown at once, before the server answers; updatePersonInfo
                    // only toasts on a refusal and does not roll the text back.
                    nickName.setText(data.getStringExtra("text"));
                    updatePersonInfo(null,data.getStringExtra("text"));
                    break;
                case REQUEST_IMAGE_CROP:
                    // The preview is decoded from the file the cropper wrote at smallUri, not from
                    // a bitmap in the result intent, and that same file is the upload body.
                    avater.setImageBitmap(BitmapFactory.decodeFile(smallUri.getPath()));
                    Call<ResultDO<Image>> call = PrintClient.getMemberAdapter().saveImage(UploadUtils.getRequestBody(smallUri.getPath()));
                    call.enqueue(new Callback<ResultDO<Image>>() {
                        @Override
                        public void onResponse(Call<ResultDO<Image>> call, Response<ResultDO<Image>> response) {
                            // A null body is dropped silently. A non-zero code or a network
                            // failure shows a toast.
                            if (response.body() != null) {
                                ResultDO<Image> resultDO = response.body();
                                if (resultDO.getCode() == 0) {
                                    // The returned save URL, not the local file, becomes the
                                    // profile image; name is null here, so only the image is sent.
                                    updatePersonInfo(resultDO.getResult().getSaveUrl(),null);
                                } else {
                                    ToastUtils.showToast(mContext, "图片上传失败");
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResultDO<Image>> call, Throwable t) {
                            ToastUtils.showToast(mContext, "图片上传失败");
                        }
                    });
                    break;
            }
        }
    }

    /* 裁剪头像
	 */
    private void cropImageUri(Uri uri, int outputX, int outputY, int requestCode) {
        // Asks the system crop action for a 1:1 crop scaled to outputX by outputY (150 by 150 from
        // the picker case) and saved as JPEG to smallUri. smallUri must be set before this call,
        // because the output extra is read from the field. The result comes back to
        // onActivityResult under requestCode.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, smallUri);
        intent.putExtra("return-data", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Either image or name may be null; each caller here passes exactly one. A refusal shows the
     * server's message and a failure the network toast.
     */
    private void updatePersonInfo(String image, String name) {
        // The member id comes from the app instance, the third field is always sent as null, and a
        // null name or image is passed through as is.
        Call<ResultDO<Member>> call = PrintClient.getPrintAdapter().updateInfo(BaseApp.getInstance().getMemberId(), name, null, image);
        call.enqueue(new Callback<ResultDO<Member>>() {
            @Override
            public void onResponse(Call<ResultDO<Member>> call, Response<ResultDO<Member>> response) {
                // A null body or code 0 shows nothing, so success is silent.
                if (response.body() != null && response.body().getCode() != 0) {
                    ToastUtils.showToast(mContext, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultDO<Member>> call, Throwable t) {
                ToastUtils.showToast(mContext, "网络不给力");
            }
        });
    }

    private void getInfo() {

        // An absent LOGIN_TYPE reads as "-1", the same as a stored "-1"; only that case sends
        // isScan 1, and any other stored type sends 0.
        String type = SharePerferenceUtils.getIns(mContext).getString("LOGIN_TYPE", "-1");
        int isScan = 0;
        if (type.equals("-1")) {
            isScan = 1;
        }
        Call<ResultDO<Member>> call = PrintClient.getPrintAdapter().getById(BaseApp.getInstance().getMemberId(), isScan);
        call.enqueue(new Callback<ResultDO<Member>>() {
            @Override
            public void onResponse(Call<ResultDO<Member>> call, Response<ResultDO<Member>> response) {
                if (response.body() == null) {
                    return;
                }
                // A reply that arrives after isFinish is set is dropped before any view is
                // touched.
                if (isFinish) {
                    return;
                }
                // Fields are filled only for code 0 with a non-null result; any other reply, and
                // any failure, leaves the layout's initial text.
                if (response.body().getCode() == 0 && response.body().getResult() != null) {
                    Member member = response.body().getResult();
                    nickName.setText(member.getUserName());
                    mobileTxt.setText(member.getAccount());
                    // The account value fills both the mobile row and the account row.
                    account.setText(member.getAccount());
                    if (!TextUtils.isEmpty(member.getLogo())) {
                        // Picasso scales the logo to fit inside a width-square; a failed load
                        // shows the default avatar, while an empty logo leaves the avatar
                        // unchanged.
                        Picasso.with(mContext).load(member.getLogo()).resize(width, width).centerInside().error(R.mipmap.default_avater).into(avater);
                    }
                    // The mobile row stays visible only when authorityType is "-1"; a value such
                    // as "1" hides it.
                    if (!member.getAuthorityType().equals("-1")){
                       mobileLayout.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onFailure(Call<ResultDO<Member>> call, Throwable t) {

            }
        });
    }
}
