/*
 * Takes a work-order id from the text field, on the keyboard's action, on the enter key or on the
 * open button, and starts WorkOrderDetailActivity with it. All paths go through openWorkOrder,
 * which refuses an empty id.
 */
package com.valrerel.print.universal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valrerel.common.utils.ToastUtils;
import com.valrerel.member.base.BaseFragment;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.ui.manage.WorkOrderDetailActivity;

/**
 * Page 1 of ProduceMainActivity: a work-order id, typed or sent by a scanner (which types it and
 * presses enter), opens that work order.
 */
public class WorkSheetScanFragment extends BaseFragment {

    private EditText orderIdEdit;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_work_sheet_scan, container, false);
        orderIdEdit = rootView.findViewById(R.id.work_order_id);
        orderIdEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A scanner's enter key comes as a key event: act on its press only.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    openWorkOrder();
                }
                // Returning true for every event, the key release included, consumes it, so the
                // field does nothing more with it.
                return true;
            }
        });
        rootView.findViewById(R.id.open_work_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWorkOrder();
            }
        });
        return rootView;
    }

    private void openWorkOrder() {
        // Trimmed so a field holding only spaces, or a scanner's trailing whitespace, counts as
        // empty.
        String orderId = orderIdEdit.getText().toString().trim();
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.showToast(getContext(), "请扫描或输入工单ID");
            return;
        }
        // Uses the intent field inherited from BaseFragment; the id is sent as the string extra
        // "orderId".
        intent = new Intent(getContext(), WorkOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }
}
