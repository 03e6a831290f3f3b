/*
 * Edits one text value and hands it back to the calling screen. The title and starting text come
 * from the "title" and "nickName" intent extras. Tapping the right-hand text returns the field's
 * content under "text" with RESULT_OK and closes the screen, so the caller must start it for a
 * result to receive the value.
 */
package com.valrerel.print.universal.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.utils.ToastUtils;
import com.valrerel.print.universal.entity.Member;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.R;

public class UpdateNickActivity extends BaseActivity {

    @Bind(R.id.left_btn)
    ImageView leftBtn;
    @Bind(R.id.title_view) TextView titleView;
    @Bind(R.id.rightTxt) TextView rightTxt;
    @Bind(R.id.edit_set_name) EditText editSetName;
    Member member;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_nickname);
        ButterKnife.bind(this);
        // A missing "title" extra gives null, which the TextView shows as empty text.
        titleView.setText(getIntent().getStringExtra("title"));
        rightTxt.setText("完成");
        rightTxt.setVisibility(View.VISIBLE);

        String nickName = getIntent().getStringExtra("nickName");
        editSetName.setText(nickName);
    }

    @OnClick(R.id.rightTxt)
    void saveNickName(){
        // The trimmed copy is used only to reject blank input: "  " is refused with a toast, and "
        // Bob " passes.
        String nickName = editSetName.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showToast(mContext, "请填写具体内容", ToastUtils.LENGTH_SHORT);
            return;
        }
        Intent data = new Intent();
        // The untrimmed field text is returned, so " Bob " comes back with its spaces.
        data.putExtra("text", editSetName.getText().toString());
        setResult(RESULT_OK, data);
        finish();
    }

}
