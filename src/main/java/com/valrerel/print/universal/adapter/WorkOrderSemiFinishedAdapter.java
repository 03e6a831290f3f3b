/*
 * Binds each semi-finished quality row of a work order to a list item. It writes the format,
 * colour, defect count, finish time and memo, and wires start, exchange and finish inspection
 * buttons to one shared listener. Start and finish are tagged with the row id, and exchange with
 * the whole row. For role codes 11 and 3 the buttons follow the row status. Every other role gets
 * only exchange. setUserType must be called before rows bind. This list item has no block that is
 * shown only for finished rows.
 */
package com.valrerel.print.universal.adapter;

import android.content.Context;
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

public class WorkOrderSemiFinishedAdapter extends CommenAdapter<WorkOrderDetail.SemiFinishedQualityBean.DetailDtosBean> {

    /**
     * Role code compared in convert. It must be set before binding.
     */
    private String userType;
    private View.OnClickListener onClickListener;
    private int status;


    public WorkOrderSemiFinishedAdapter(final Context context, int status, final List<WorkOrderDetail.SemiFinishedQualityBean.DetailDtosBean> mDatas,
                                        final int
                                            res) {
        super(context, mDatas, res);
        this.status = status;
    }


    @Override
    public void convert(final ViewHolder helper, WorkOrderDetail.SemiFinishedQualityBean.DetailDtosBean data, int positon) {

        helper.setText(R.id.name, data.getName());//品名
        // The view with id num receives the format text, not a count.
        helper.setText(R.id.num, data.getFormat() + "");//规格
        helper.setText(R.id.chromaticDegree, data.getChromaticDegree() + "");//色度
        // Appending an empty string turns the defect count into display text.
        helper.setText(R.id.not_goods, data.getNotGoodNumber() + "");//不良品数
        // The finish time is written for every row, whatever its status. A row not yet done has
        // none, and its field stays empty.
        helper.setText(R.id.time, data.getFinishTime());//完成时间
        helper.setText(R.id.memo, data.getMemo());//备注

        View start_check = helper.getConvertView().findViewById(R.id.start_check);//开始质检
        start_check.setTag(data.getId());
        start_check.setOnClickListener(onClickListener);
        View change_check = helper.getConvertView().findViewById(R.id.change_check);//单张换纸
        // The whole row is the tag, so the listener reaches its fields directly. The other two
        // buttons pass only the id.
        change_check.setTag(data);
        change_check.setOnClickListener(onClickListener);
        View finish_check = helper.getConvertView().findViewById(R.id.finish_check);//完成质检
        finish_check.setTag(data.getId());
        finish_check.setOnClickListener(onClickListener);

        // Status 0 enables only start. Status 1 enables exchange and finish. Status 2 keeps only
        // exchange. Any other status leaves the reused view's states unchanged.
        if (userType.equals("11") || userType.equals("3")) {

            if (data.getStatus() == 0) {//待生产
                change_check.setEnabled(false);
                finish_check.setEnabled(false);
                start_check.setEnabled(true);

            } else if (data.getStatus() == 1) {//生产中

                start_check.setEnabled(false);
                change_check.setEnabled(true);
                finish_check.setEnabled(true);
            } else if (data.getStatus() == 2) {//已完成
                start_check.setEnabled(false);
                change_check.setEnabled(true);
                finish_check.setEnabled(false);
            }
        } else {

            // Other roles can still use the exchange button, but start and finish stay disabled.
            start_check.setEnabled(false);
            change_check.setEnabled(true);
            finish_check.setEnabled(false);

        }

        View btn_layout = helper.getConvertView().findViewById(R.id.btn_layout);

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
