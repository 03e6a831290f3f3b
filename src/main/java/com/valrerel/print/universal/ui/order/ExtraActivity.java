/*
 * Lets the user type special requirements, then hands the text back to the caller as the "data"
 * extra of an OK result and closes. The title and the visible "submit" text are set in onCreate
 * after ButterKnife.bind, because the views are null before binding.
 */
package com.valrerel.print.universal.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.R;

public class ExtraActivity extends BaseActivity {

    @Bind(R.id.title_view)
    TextView titleView;
    @Bind(R.id.rightTxt)
    TextView rightTxt;
    @Bind(R.id.content)
    EditText content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extra);
        ButterKnife.bind(this);
        titleView.setText("特殊要求");
        rightTxt.setVisibility(View.VISIBLE);
        rightTxt.setText("提交");
    }


    @OnClick(R.id.rightTxt)void submit()
    {
        // Empty text is still returned with RESULT_OK, as an empty string, so the caller must
        // handle "".
        intent = new Intent();
        intent.putExtra("data",content.getText().toString());
        setResult(RESULT_OK,intent);
        finish();
    }
}
