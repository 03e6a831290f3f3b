/*
 * Binds each paper-cutting detail row of a work order to a list item. It writes the specification
 * text, joins the order and release counts into one field, and wires the get-paper, start-cut and
 * finish-cut buttons to a shared listener. Each button's tag is the row id. Buttons are enabled
 * from the role set by setUserType and the row status, so setUserType and setOnClickListener must
 * be called before rows bind. A finished row also shows a summary block with the total paper count
 * and finish time.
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

public class WorkOrderPaperCuttingAdapter extends CommenAdapter<WorkOrderDetail.PaperCuttingDepartmentBean.DetailDtosBean> {

    /**
     * Role code compared in convert. It must be non-null before binding.
     */
    private String userType;
    private View.OnClickListener onClickListener;
    private int status;


    public WorkOrderPaperCuttingAdapter(final Context context, int status, final List<WorkOrderDetail.PaperCuttingDepartmentBean.DetailDtosBean>
                                                mDatas, final int
                                                res) {
        super(context, mDatas, res);
        this.status = status;
    }


    @Override
    public void convert(final ViewHolder helper, WorkOrderDetail.PaperCuttingDepartmentBean.DetailDtosBean data, int positon) {

        helper.setText(R.id.name, data.getName());//品名
        helper.setText(R.id.params, data.getFormat());//规格
        helper.setText(R.id.color_num, data.getChromaticDegree());//色度
        helper.setText(R.id.plus_num, data.getPaperCuttingStandard() + "");//裁切标准
        // Shown as the order count, a plus sign, then the release count. For example, 500 and 20
        // display as 500+20.
        helper.setText(R.id.release_num, data.getPositiveNumber() + "+" + data.getReleaseNumber());// 正数（是单量，不是真正的正数） + 释放数
        // Read from the row as given. It is not computed here from the two counts shown above.
        helper.setText(R.id.total_paper, data.getTotalPapers() + "");// 总纸数（单量*释放数）
        helper.setText(R.id.remark, data.getMemo());//备注
        helper.setText(R.id.strip_width, data.getStripWidth());//条宽
        View get = helper.getConvertView().findViewById(R.id.get);//领纸
        get.setTag(data.getId());
        get.setOnClickListener(onClickListener);
        View start_cut = helper.getConvertView().findViewById(R.id.start_cut);//开始裁切
        start_cut.setTag(data.getId());
        start_cut.setOnClickListener(onClickListener);
        View finish_cut = helper.getConvertView().findViewById(R.id.finish_cut);//完成裁切
        finish_cut.setTag(data.getId());
        finish_cut.setOnClickListener(onClickListener);

        // Role codes 12 and 3 get buttons driven by status. The get-paper button is enabled only
        // together with finish, while cutting is in progress at status 1. Status 0 enables only
        // start, and status 2 disables everything.
        if (userType.equals("12") || userType.equals("3")) {

            if (data.getStatus() == 1) {//生产中
                get.setEnabled(true);
                start_cut.setEnabled(false);
                finish_cut.setEnabled(true);
            } else if (data.getStatus() == 2) {//已完成
                get.setEnabled(false);
                start_cut.setEnabled(false);
                finish_cut.setEnabled(false);
            } else if (data.getStatus() == 0) {//待生产
                get.setEnabled(false);
                start_cut.setEnabled(true);
                finish_cut.setEnabled(false);
            }

        } else {

            // Every other role has all three buttons disabled.
            get.setEnabled(false);
            start_cut.setEnabled(false);
            finish_cut.setEnabled(false);

        }
        View btn_layout = helper.getConvertView().findViewById(R.id.btn_layout);
        View text_layout = helper.getConvertView().findViewById(R.id.text_layout);
        // Visible only at status 2, so the values set below are seen only on finished rows.
        text_layout.setVisibility(data.getStatus() == 2 ? View.VISIBLE : View.GONE);
        if (data.getStatus() == 2) {
            // The cut count reuses the total paper value, so it always equals the total paper
            // field above.
            helper.setText(R.id.num, data.getTotalPapers() + "");//裁切数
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
