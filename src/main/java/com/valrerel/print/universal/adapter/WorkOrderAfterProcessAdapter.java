/*
 * Binds each after-process detail row of a work order to a list item. It fills the text fields,
 * wires three action buttons to one shared listener, and enables them from the role string and the
 * row's status. setUserType and setOnClickListener must both be called before rows bind, because
 * convert reads both fields. The listener gets the row id as the tag of the start and finish
 * buttons, and the whole row as the tag of the exchange button. A summary block with the shipped
 * count and finish time appears only for finished rows.
 */
package com.valrerel.print.universal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.valrerel.common.adapter.CommenAdapter;
import com.valrerel.common.adapter.ViewHolder;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.WorkOrderDetail;

import java.util.List;

/**
 * <pre>
 *   desc  : 生产工单详情适配器
 * </pre>
 */

public class WorkOrderAfterProcessAdapter extends CommenAdapter<WorkOrderDetail.AfterTheProcessBean.DetailDtosBean> {

    /**
     * Role code that convert compares with string literals. It must be non-null before the first
     * row binds, since equals is called on it.
     */
    private String userType;
    /**
     * One listener serves all three buttons. It tells them apart by the clicked view and reads the
     * tag set in convert.
     */
    private View.OnClickListener onClickListener;
    private int status;


    public WorkOrderAfterProcessAdapter(final Context context, int status, final List<WorkOrderDetail.AfterTheProcessBean.DetailDtosBean> mDatas, final int
            res) {
        super(context, mDatas, res);
        this.status = status;
    }


    @Override
    public void convert(final ViewHolder helper, WorkOrderDetail.AfterTheProcessBean.DetailDtosBean data, int positon) {

        helper.setText(R.id.name, data.getName());//品名
        helper.setText(R.id.special, data.getSpecialProcess());//特殊加工
        helper.setText(R.id.extra, data.getSemiFinishedNumber() + "");//半成品数量
        // A null or empty value is shown as a blank field rather than as text.
        helper.setText(R.id.pack, TextUtils.isEmpty(data.getDeplaneNumber()) ? "" : data.getDeplaneNumber());//包材数量
        helper.setText(R.id.remark, data.getMemo());//备注


        View startProcess = helper.getConvertView().findViewById(R.id.start_process);//开始生产
        startProcess.setTag(data.getId());
        startProcess.setOnClickListener(onClickListener);
        View finishProcess = helper.getConvertView().findViewById(R.id.finish_process);//完成生产
        finishProcess.setTag(data.getId());
        finishProcess.setOnClickListener(onClickListener);
        View exchangeAfter = helper.getConvertView().findViewById(R.id.exchange_after);//单张换纸
        // Unlike the start and finish buttons, this tag is the whole row, so the listener gets the
        // row's fields directly instead of an id.
        exchangeAfter.setTag(data);
        exchangeAfter.setOnClickListener(onClickListener);

        // Only role codes 9 and 3 get buttons driven by status. For example, a row with status 1
        // enables finish and exchange but not start. A status other than 0, 1 or 2 matches no
        // branch and leaves the buttons as the reused view last had them.
        if (userType.equals("9") || userType.equals("3")) {

            if (data.getStatus() == 0) {//待生产
                finishProcess.setEnabled(false);
                startProcess.setEnabled(true);
                exchangeAfter.setEnabled(false);

            } else if (data.getStatus() == 1) {//生产中

                startProcess.setEnabled(false);
                finishProcess.setEnabled(true);
                exchangeAfter.setEnabled(true);
            } else if (data.getStatus() == 2) {//已完成
                startProcess.setEnabled(false);
                finishProcess.setEnabled(false);
                exchangeAfter.setEnabled(true);
            }
        } else {

            // Any other role can use only the exchange button, whatever the row status.
            startProcess.setEnabled(false);
            finishProcess.setEnabled(false);
            exchangeAfter.setEnabled(true);

        }

        View btn_layout = helper.getConvertView().findViewById(R.id.btn_layout);
        View text_layout = helper.getConvertView().findViewById(R.id.text_layout);
        // Hidden unless the row is finished, so the count and time set below are only ever seen on
        // finished rows.
        text_layout.setVisibility(data.getStatus() == 2 ? View.VISIBLE : View.GONE);
        if (data.getStatus() == 2) {
            helper.setText(R.id.num, data.getConsignment() + "");//实际发货数
            helper.setText(R.id.time, data.getFinishTime());//完成时间

        }


    }

    /**
     * 角色切换
     *
     * @param userType
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * 按钮操作监听
     *
     * @param onClickListener
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
