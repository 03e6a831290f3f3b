/*
 * Collects a count or a pair of values from the user and returns them to the caller through
 * setResult. The intent extra "type" picks the layout. Types 1, 4 and 5 show the two good/not-good
 * inputs with their own title and hints. Any other type keeps the single count field plus the unit
 * radio group. confirmAction then checks the visible fields and returns either good/noGood or
 * num/unit, always with the objId passed in.
 */
package com.valrerel.print.universal.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.utils.ToastUtils;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.R;

public class DialogActivity extends BaseActivity {

    @Bind(R.id.num)
    EditText numTxt;

    @Bind(R.id.title)
    TextView titleTxt;

    @Bind(R.id.good_num)
    EditText goodNum;

    @Bind(R.id.not_good_num)
    EditText notGoodNum;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.text)
    TextView text;
    /**
     * objId is read from the starting intent and only passed back unchanged in the result.
     */
    private int objId;
    /**
     * Set only by the radio listener, so if no radio change happens before confirm, the "unit"
     * extra is put as null.
     */
    private String unit;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_input_num);
        ButterKnife.bind(this);
        // A missing "type" extra gives 0, which falls into the single count field branch.
        type = getIntent().getIntExtra("type", 0);
        objId = getIntent().getIntExtra("objId", 0);
        // Type 1 uses only this shared setup. Types 4 and 5 start from it and then override the
        // title, hints and visibility below.
        if (type == 1 || type == 4 || type == 5) {
            titleTxt.setText("半成品质检完成");
            goodNum.setVisibility(View.VISIBLE);
            notGoodNum.setVisibility(View.VISIBLE);
            numTxt.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            goodNum.setHint("输入下机数量");
            notGoodNum.setHint("输入不合格数量");
            // Input type is reset in every branch, because type 4 switches the second field to
            // free text.
            notGoodNum.setInputType(InputType.TYPE_CLASS_NUMBER);
            if (type == 4) {
                titleTxt.setText("成品质检完成");
                goodNum.setHint("输入合格数量");
                notGoodNum.setHint("输入包装要求");
                goodNum.setVisibility(View.VISIBLE);
                notGoodNum.setVisibility(View.VISIBLE);
                notGoodNum.setInputType(InputType.TYPE_CLASS_TEXT);
                text.setVisibility(View.VISIBLE);
                // The format puts the "text" extra inside the label's brackets; if the extra is
                // absent, String.format writes "null" there.
                text.setText(String.format("印件数量(%s%s", getIntent().getStringExtra("text"), ")"));
            }
            // Type 5 hides the second input, and confirmAction skips its emptiness check for this
            // type.
            if (type == 5) {
                titleTxt.setText("后道工艺完成");
                goodNum.setHint("输入下机数量");
                notGoodNum.setHint("输入半成品数量");
                goodNum.setVisibility(View.VISIBLE);
                notGoodNum.setVisibility(View.GONE);
                notGoodNum.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than R.id.b1 gives the other unit, including -1 when the
                // group's check is cleared.
                if (checkedId == R.id.b1) {
                    DialogActivity.this.unit = "件";
                } else {
                    DialogActivity.this.unit = "套";
                }
            }
        });
    }

    @OnClick(R.id.cancel_action)
    void cancelAction() {
        finish();
    }

    @OnClick(R.id.confirm_action)
    void confirmAction() {
        // This test must match the one in onCreate so that validation checks the same fields the
        // user can see.
        if (type == 1 || type == 4 || type == 5) {
            String goodNumTxt = goodNum.getText().toString();
            if (TextUtils.isEmpty(goodNumTxt)) {
                // The prompt is built from the field's current hint, so it follows whichever hint
                // onCreate set for the type.
                ToastUtils.showToast(mContext, "请" + goodNum.getHint().toString());
            } else {
                String notGoodNumTxt = notGoodNum.getText().toString();
                // For type 5 the empty, hidden second field is accepted and returned as an empty
                // "noGood" string.
                if (TextUtils.isEmpty(notGoodNumTxt) && type != 5) {
                    ToastUtils.showToast(mContext, "请" + notGoodNum.getHint().toString());
                } else {
                    intent = new Intent();
                    // Values are returned as the raw strings typed, not parsed numbers, so the
                    // caller must convert them.
                    intent.putExtra("good", goodNumTxt);
                    intent.putExtra("noGood", notGoodNumTxt);
                    intent.putExtra("objId", objId);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        } else {
            // All types other than 1, 4 and 5 use the single count field.
            String num = numTxt.getText().toString();
            if (TextUtils.isEmpty(num)) {
                ToastUtils.showToast(mContext, "请输入完成数量");
            } else {
                intent = new Intent();
                intent.putExtra("num", num);
                intent.putExtra("objId", objId);
                intent.putExtra("unit", unit);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
