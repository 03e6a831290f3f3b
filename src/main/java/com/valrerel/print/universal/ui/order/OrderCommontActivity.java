/*
 * Lets the user rate an order and post a comment with optional photos. Tapping the grid's add cell
 * opens a picker for one image. onActivityResult compresses and uploads that image; on success it
 * appends the local path to paths and the returned URL to images, and delete cells remove the same
 * index from both. Button requires non-empty text. It then sends the order id from the intent, the
 * text, the whole-star rating, the comma-joined URLs and the member id, and finishes the screen on
 * code 0.
 */
package com.valrerel.print.universal.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.imageselector.MultiImageSelectorActivity;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ImageUtils;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.member.entity.Image;
import com.valrerel.member.utils.UploadUtils;
import com.valrerel.print.universal.BaseApp;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.adapter.ImageAdapter;
import com.valrerel.print.universal.net.PrintClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderCommontActivity extends BaseActivity {

    private ImageAdapter adapter;
    /**
     * paths holds local compressed paths shown in the grid; images holds the server URLs from
     * upload. Both are added and removed at the same index, so they stay the same length and in
     * step.
     */
    private List<String> paths, images;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.ratingStar)
    RatingBar ratingBar;
    @Bind(R.id.edit_text)
    EditText edit_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_comment);
        ButterKnife.bind(this);
        paths = new ArrayList<>();
        images = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        // The adapter shares paths rather than a copy, so edits to paths appear after
        // notifyDataSetChanged.
        adapter = new ImageAdapter(3, paths);
        adapter.setOnClickListener(onClickListener);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.button)
    void Button() {
        if (TextUtils.isEmpty(edit_text.getText().toString())) {
            ToastUtils.showToast(mContext, "说点什么吧!");
        } else {
            String orderId = getIntent().getStringExtra("orderId");
            // Long.parseLong throws if the orderId extra is missing or not numeric. The int cast
            // truncates the rating, so 3.5 stars is sent as 3.
            Call<ResultDO> call = PrintClient.getPrintAdapter().doComment(Long.parseLong(orderId), edit_text.getText().toString(), (int) ratingBar.getRating(), getImages(images), BaseApp.getInstance().getMemberId());
            call.enqueue(new Callback<ResultDO>() {
                @Override
                public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                    // A null body, or a set isFinish flag, drops the reply with no message.
                    if (response.body() != null && !isFinish) {
                        if (response.body().getCode() == 0) {
                            ToastUtils.showToast(mContext, "评价提交成功");
                            finish();
                        } else {
                            ToastUtils.showToast(mContext, response.body().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResultDO> call, Throwable t) {
                    ToastUtils.showToast(mContext, "网络不给力");
                }
            });
        }
    }

    /**
     * Joins the upload URLs with commas, for example [a, b] gives "a,b"; an empty list gives an
     * empty string, so a comment without photos sends no URLs.
     */
    private String getImages(List<String> images) {
        String imagePath = "";
        for (String path : images) {
            if (TextUtils.isEmpty(imagePath)) {
                imagePath += path;
            } else {
                imagePath = imagePath + "," + path;
            }
        }
        return imagePath;
    }

    /**
     * The adapter's add and delete cells both use this listener. Each view's tag must hold its
     * position as an Integer, or the int cast fails.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.photo_add:
                    // Only the trailing add cell, whose position equals paths.size(), opens the
                    // picker.
                    if (paths.size() == (int) v.getTag()) {
                        toImage();
                    }
                    break;
                case R.id.photo_delete:
                    // The int cast selects remove(int index) rather than remove(Object), so the
                    // entry at that position leaves both lists together.
                    paths.remove((int) v.getTag());
                    images.remove((int) v.getTag());
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };


    public void toImage() {
        intent = new Intent(mContext, MultiImageSelectorActivity.class);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", 1);
        // 选择模式
        intent.putExtra("select_count_mode", 0);
        // Request code 1111 routes the picker's result to the matching case in onActivityResult.
        startActivityForResult(intent, 1111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1111:
                    showLoadingDialog(R.string.image_loading);
                    // Only the first selected path is used, which matches the picker limit of one.
                    final String imgPath = ImageUtils.getCompressImagePath(data.getStringArrayListExtra("select_result").get(0));
                    Call<ResultDO<Image>> call = PrintClient.getMemberAdapter().saveImage(UploadUtils.getRequestBody(imgPath));
                    call.enqueue(new Callback<ResultDO<Image>>() {
                        @Override
                        public void onResponse(Call<ResultDO<Image>> call, Response<ResultDO<Image>> response) {
                            // The dialog closes on every reply, before the body is checked, so it
                            // cannot stay open.
                            dissMissDialog();
                            if (response.body() != null) {
                                ResultDO<Image> resultDO = response.body();
                                if (resultDO.getCode() == 0) {
                                    // Both lists grow only here, together, and only after a
                                    // successful upload, so a failed upload leaves no grid entry.
                                    paths.add(imgPath);
                                    images.add(resultDO.getResult().getSaveUrl());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    ToastUtils.showToast(mContext, "图片上传失败");
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResultDO<Image>> call, Throwable t) {
                            // A network failure closes the dialog without a message.
                            dissMissDialog();
                        }
                    });
                    break;
            }
        }
    }
}
