/*
 * Binds each printing-plate detail row of a work order to a list item. It fills the format,
 * colour, plate and print counts, and wires a start and a finish button to a shared listener that
 * gets the row id as the tag. For role codes 4 and 3 the two buttons follow the row status. Every
 * other role has them disabled, so setUserType must run before binding. Finished rows also show a
 * summary block with the printed count and finish time.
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
 *   desc  : 生产工单详情适配器(印版)
 * </pre>
 */

public class WorkOrderPrintAdapter extends CommenAdapter<WorkOrderDetail.PrintingPuzzleBean.DetailsBean> {

    /**
     * Role code checked in convert. Equals is called on it, so it must be set first.
     */
    private String userType;
    private View.OnClickListener onClickListener;
    private int status;


    public WorkOrderPrintAdapter(final Context context, int status, final List<WorkOrderDetail.PrintingPuzzleBean.DetailsBean> mDatas, final int
            res) {
        super(context, mDatas, res);
        this.status = status;
    }


    @Override
    public void convert(final ViewHolder helper, WorkOrderDetail.PrintingPuzzleBean.DetailsBean data, int positon) {

        helper.setText(R.id.name, data.getName());//品名
        helper.setText(R.id.style, data.getFormat());//规格
        helper.setText(R.id.color_num, data.getChromaticDegree() + "");//色度
        helper.setText(R.id.ps_num, data.getPsnumber() + "");//PS版
        // For example, a print number of 300 and a release number of 15 read as 300+15.
        helper.setText(R.id.print_num, data.getPrintNumber() + "+" + data.getReleaseNumber());// 印刷单量（是单量，不是真正的正数） + 释放数
        helper.setText(R.id.remark, data.getMemo());//备注
        helper.setText(R.id.PaperCuttingStandard, data.getPaperCuttingStandard());//裁切标准
        helper.setText(R.id.strip_width, data.getStripWidth());//条宽
        View start_print = helper.getConvertView().findViewById(R.id.start_print);//开始印刷
        start_print.setTag(data.getId());
        start_print.setOnClickListener(onClickListener);
        View finish_print = helper.getConvertView().findViewById(R.id.finish_print);//完成印刷
        finish_print.setTag(data.getId());
        finish_print.setOnClickListener(onClickListener);

        // For these roles the buttons step through the status: 0 enables only start, 1 only
        // finish, and 2 neither. An unknown status leaves the reused view's states untouched.
        if (userType.equals("4") || userType.equals("3")) {

            if (data.getStatus() == 0) {//待生产
                finish_print.setEnabled(false);
                start_print.setEnabled(true);

            } else if (data.getStatus() == 1) {//生产中

                start_print.setEnabled(false);
                finish_print.setEnabled(true);
            } else if (data.getStatus() == 2) {//已完成
                start_print.setEnabled(false);
                finish_print.setEnabled(false);
            }
        } else {

            start_print.setEnabled(false);
            finish_print.setEnabled(false);

        }

        View btn_layout = helper.getConvertView().findViewById(R.id.btn_layout);
        View text_layout = helper.getConvertView().findViewById(R.id.text_layout);
        // Shown only at status 2, so the values set below appear only on finished rows.
        text_layout.setVisibility(data.getStatus() == 2 ? View.VISIBLE : View.GONE);
        if (data.getStatus() == 2) {
            // The printed count is the same print number used in the field above, without the
            // release number added.
            helper.setText(R.id.num, data.getPrintNumber() + "");//印刷数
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
