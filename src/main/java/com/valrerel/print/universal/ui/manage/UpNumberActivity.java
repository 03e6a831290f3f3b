/*
 * Shows one count field per OrderKey of a work-order item and returns the edited keys as JSON.
 * onCreate reads the "type" extra (1, 2 or 3) to pick the item class and title, then loads the key
 * list. AddView inflates a row per key and stores its EditText in edits under the key's index in
 * orderKeys. RightTxt reads the rows back in that index order, writes each number into its key and
 * finishes with RESULT_OK. The result carries the JSON under "text" and the item id under "objId".
 * Every step re-reads the type from the intent to choose labels and which count is written.
 */
package com.valrerel.print.universal.ui.manage;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.OrderKey;
import com.valrerel.print.universal.entity.WorkOrderDetail;

import java.util.ArrayList;
import java.util.List;

public class UpNumberActivity extends BaseActivity {
    @Bind(R.id.title_view)
    TextView title_view;
    @Bind(R.id.rightTxt)
    TextView rightTxt;
    @Bind(R.id.layout)
    LinearLayout layout;

    /**
     * Maps each row index to its EditText. AddView fills indexes 0..n-1 to match orderKeys, and
     * RightTxt relies on this to pair them.
     */
    private SparseArray<EditText> edits = new SparseArray<>();
    private List<OrderKey> orderKeys = new ArrayList<>();
    /**
     * Item id returned as "objId"; it stays 0 when no key list was loaded.
     */
    private int objId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_number);
        ButterKnife.bind(this);
        rightTxt.setVisibility(View.VISIBLE);
        rightTxt.setText("确定");
        // With no extras or a type outside 1–3, no rows are built and the title is not set;
        // confirming then returns an empty JSON list.
        if (getIntent().getExtras() != null) {
            if (getIntent().getIntExtra("type", -1) == 1){
                WorkOrderDetail.PrintingDepartmentBean.DetailDtosBean item =
                        (WorkOrderDetail.PrintingDepartmentBean.DetailDtosBean) getIntent().getSerializableExtra("item");
                // Status 2 hides the confirm text and, through AddView(false), makes every row
                // read-only.
                if (item.getStatus() == 2) {
                    rightTxt.setVisibility(View.GONE);
                }
                // A null key list leaves objId, title and rows unset, while the confirm text may
                // still be shown.
                if (item.getDeplaneNumbers() != null) {
                    objId = item.getId();
                    orderKeys.addAll(item.getDeplaneNumbers());
                    title_view.setText("设置下机数量");
                    AddView(!(item.getStatus() == 2));
                }
            }else if (getIntent().getIntExtra("type", -1) == 2){
                // Type 2 repeats these steps with the semi-finished quality item and its own
                // title.
                WorkOrderDetail.SemiFinishedQualityBean.DetailDtosBean item =
                        (WorkOrderDetail.SemiFinishedQualityBean.DetailDtosBean) getIntent().getSerializableExtra("item");
                if (item.getStatus() == 2) {
                    rightTxt.setVisibility(View.GONE);
                }
                if (item.getDeplaneNumbers() != null) {
                    objId = item.getId();
                    orderKeys.addAll(item.getDeplaneNumbers());
                    title_view.setText("设置合格数量");
                    AddView(!(item.getStatus() == 2));
                }
            }else if (getIntent().getIntExtra("type", -1) == 3){
                WorkOrderDetail.AfterTheProcessBean.DetailDtosBean item =
                        (WorkOrderDetail.AfterTheProcessBean.DetailDtosBean) getIntent().getSerializableExtra("item");
                if (item.getStatus() == 2) {
                    rightTxt.setVisibility(View.GONE);
                }
                if (item.getDeplaneNumbers() != null) {
                    objId = item.getId();
                    orderKeys.addAll(item.getDeplaneNumbers());
                    title_view.setText("设置下机数量");
                    AddView(!(item.getStatus() == 2));
                }
            }
        }
    }

    private void AddView(boolean enabled) {
        // Clearing first keeps a repeated call from stacking rows; put then replaces entries at
        // reused indexes in edits.
        layout.removeAllViews();
        for (int i = 0; i < orderKeys.size(); i++) {
            OrderKey orderKey = orderKeys.get(i);
            // Inflated with no parent, so the row root's layout params from XML are not applied
            // against the container.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_upnumber, null, false);
            TextView mText = ButterKnife.findById(view, R.id.text);
            EditText num = ButterKnife.findById(view, R.id.num);
            num.setEnabled(enabled);
            if (getIntent().getIntExtra("type", -1) == 1) {
                mText.setText(String.format("%s%s", orderKey.getKey(), "  请输入下机数量"));
                // A zero count shows as an empty field, e.g. deplane number 0 gives "" and 15
                // gives "15".
                num.setText(orderKey.getDeplaneNumber() == 0 ? "" : orderKey.getDeplaneNumber() + "");
            } else {
                if (getIntent().getIntExtra("type", -1) == 2) {
                    // Type 2 shows the existing deplane number in the label, e.g. key A with 15
                    // reads "A 下机数量(15),请输入合格数量", while the field edits the good count.
                    mText.setText(String.format("%s%s%s%s", orderKey.getKey(), " 下机数量(",
                            String.valueOf(orderKey.getDeplaneNumber()), "),请输入合格数量"));
                    num.setText(orderKey.getGoodCount() == 0 ? "" : orderKey.getGoodCount() + "");
                }else if (getIntent().getIntExtra("type", -1) == 3) {
                    mText.setText(String.format("%s%s", orderKey.getKey(), "  请输入下机数量"));
                    num.setText(orderKey.getDeplaneNumber() == 0 ? "" : orderKey.getDeplaneNumber() + "");
                }
            }
            edits.put(i, num);
            layout.addView(view);
        }
    }

    @OnClick(R.id.rightTxt)
    void RightTxt() {
        List<OrderKey> orderKeyList = new ArrayList<>();
        for (int i = 0; i < edits.size(); i++) {
            // The OrderKey objects in orderKeys are changed in place, and the same objects go into
            // the returned list.
            OrderKey orderKey = orderKeys.get(i);
            // An empty field stands for 0, as shown in AddView
            String value = edits.get(i).getText().toString();
            int number = value.isEmpty() ? 0 : Integer.parseInt(value);
            // Types 1 and 3 store the value as the deplane number; type 2 stores it as the good
            // count.
            if (getIntent().getIntExtra("type", -1) == 1 || getIntent().getIntExtra("type", -1) == 3) {//下机数量
                orderKey.setDeplaneNumber(number);
            } else {
                orderKey.setGoodCount(number);
            }
            orderKeyList.add(orderKey);
        }
        Gson gson = new Gson();
        // Serialises the whole edited list, e.g. one key with deplane number 15 becomes a
        // one-element JSON array.
        String detailKeys = gson.toJson(orderKeyList);

        Intent intent = new Intent();
        intent.putExtra("text", detailKeys);
        intent.putExtra("objId", objId);
        // No network call happens here; the caller gets the JSON and objId in its own
        // onActivityResult.
        setResult(RESULT_OK, intent);
        finish();
    }
}
