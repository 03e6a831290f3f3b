/*
 * Lets a user photograph something for an order and upload it. Tapping the photo checks the camera
 * permission and requests it if missing; otherwise it launches the camera, which writes to a temp
 * file. onActivityResult shows a compressed preview on success or discards the file on cancel.
 * Tapping the upload text sends that file. On code 0 it passes the returned save URL, with the
 * orderId from the intent, to the delevery call. mTmpFile is the state shared by capture, preview
 * and upload.
 */
package com.valrerel.print.universal.ui.manage;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.valrerel.common.imageselector.utils.FileUtils;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ImageUtils;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.member.entity.Image;
import com.valrerel.member.utils.UploadUtils;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.net.PrintClient;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TakePhotoActivity extends BaseActivity {
    @Bind(R.id.title_view)
    TextView titleView;
    @Bind(R.id.rightTxt)
    TextView rightTxt;
    @Bind(R.id.photo)
    ImageView photoView;
    private File mTmpFile;
    /**
     * Ties the camera result back in onActivityResult; the permission request uses code 0 instead.
     */
    private final static int REQUEST_CAMERA = 100;
    /**
     * Read from the "orderId" extra in onCreate and passed unchanged to updateOrderStatus; it is
     * null if the caller left the extra out.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        titleView.setText("拍照上传");
        rightTxt.setVisibility(View.VISIBLE);
        rightTxt.setText("上传");
    }

    @OnClick(R.id.photo)
    void takePhotoClick(){
        // Without the permission, the request answer arrives later in onRequestPermissionsResult
        // with code 0, and that method starts the camera once it is granted.
        boolean hasPermission = (PackageManager.PERMISSION_GRANTED == getPackageManager()
                .checkPermission(Manifest.permission.CAMERA, getPackageName()));

        if (!hasPermission) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    0);
        }else{
            takePhoto();
        }
    }

    private void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app handles the capture intent; then no temp file
        // is made and only a toast is shown.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Each capture makes a new temp file, and mTmpFile points at the latest one, which is
            // the file the upload sends (null again if that capture is cancelled).
            mTmpFile = FileUtils.createTmpFile(mContext);
            // The camera app writes the full image into this file URI, so the result Intent's data
            // is never read.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
            startActivityForResult(takePictureIntent, REQUEST_CAMERA);
        } else {
            Toast.makeText(mContext, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 0 is the camera request from takePhotoClick. An empty grantResults, as for an
        // interrupted request, counts as denied.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            }else{
                ToastUtils.showToast(mContext, "请在设置中打开相机权限");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                if (mTmpFile != null) {
                    // The preview shows the compressed copy, while rightTxt uploads
                    // mTmpFile.getPath() and not this path.
                    String compressedPath = ImageUtils
                            .getCompressImagePath(mTmpFile.getPath());
                    Picasso.with(mContext).load(new File(compressedPath)).into(photoView);
                }
            } else {
                // Capture cancelled: discard the empty temp file, leaving nothing to upload
                if (mTmpFile != null && mTmpFile.exists()) {
                    mTmpFile.delete();
                }
                mTmpFile = null;
            }
        }
    }

    @OnClick(R.id.rightTxt)
    void rightTxt(){
        // Until a capture has started (or after one was cancelled) there is nothing to upload, so
        // the tap is ignored.
        if (mTmpFile == null) {
            return;
        }
        // Both callbacks close this dialog; after a success, updateOrderStatus opens another for
        // the second request.
        showLoadingDialog(0);
        Call<ResultDO<Image>> call = PrintClient.getMemberAdapter().saveImage(UploadUtils.getRequestBody(mTmpFile.getPath()));
        call.enqueue(new Callback<ResultDO<Image>>() {
            @Override
            public void onResponse(Call<ResultDO<Image>> call, Response<ResultDO<Image>> response) {
                dissMissDialog();
                ResultDO<Image> resultDO = response.body();
                // Code 0 means success, and only then is the order updated. Any other result shows
                // the server message, or the network toast when there is no body.
                if (resultDO != null && resultDO.getCode() == 0) {
                    updateOrderStatus(orderId, resultDO.getResult().getSaveUrl());
                } else {
                    ToastUtils.showToast(mContext, resultDO == null ? "网络不给力" : resultDO.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultDO<Image>> call, Throwable t) {
                dissMissDialog();
                ToastUtils.showToast(mContext, "网络不给力");
            }
        });
    }

    private void updateOrderStatus(String orderId, String image) {
        showLoadingDialog(0);
        // Second step of the upload chain: sends the order id, the save URL and the fixed value 2.
        // Success stays silent.
        Call<ResultDO> call = PrintClient.getPrintAdapter().delevery(orderId, image, 2);
        call.enqueue(new Callback<ResultDO>() {
            @Override
            public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                dissMissDialog();
                ResultDO resultDO = response.body();
                // A null body shows nothing here, unlike the upload call, which shows the network
                // toast in that case.
                if (resultDO != null && resultDO.getCode() != 0) {
                    ToastUtils.showToast(mContext, resultDO.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultDO> call, Throwable t) {
                dissMissDialog();
                ToastUtils.showToast(mContext, "网络不给力");
            }
        });
    }
}
