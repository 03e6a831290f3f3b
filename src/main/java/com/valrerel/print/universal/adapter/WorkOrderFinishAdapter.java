/*
 * Binds each finished-quality detail row of a work order to a list item. It writes the good,
 * defective and packing figures with the finish time, and wires three inspection buttons to one
 * shared listener. Each button's tag is the row id only. Which buttons are enabled depends on the
 * role string from setUserType and on the row status. Both setters must run before the list binds,
 * because convert calls equals on the role and attaches the listener.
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

public class WorkOrderFinishAdapter extends CommenAdapter<WorkOrderDetail.FinishedQualityBean.DetailDtosBean> {

    /**
     * Role code checked in convert. It must be set before binding, because equals is called on it.
     */
    private String userType;
    /**
     * Shared by all three buttons. The listener tells them apart by the clicked view.
     */
    private View.OnClickListener onClickListener;
    private int status;


    public WorkOrderFinishAdapter(final Context context, int status, final List<WorkOrderDetail.FinishedQualityBean.DetailDtosBean> mDatas, final int
            res) {
        super(context, mDatas, res);
        this.status = status;
    }


    @Override
    public void convert(final ViewHolder helper, WorkOrderDetail.FinishedQualityBean.DetailDtosBean data, int positon) {

        helper.setText(R.id.name, data.getName());//品名
        helper.setText(R.id.num, data.getGoodNumber() + "");//良品数
        helper.setText(R.id.remark, data.getMemo());//备注
        // A null or empty value is shown as a blank field.
        helper.setText(R.id.not_good_num, TextUtils.isEmpty(data.getDeplaneNumber()) ? "" : data.getDeplaneNumber());//不良数
        // Written for every row regardless of status. There is no finished-only block in this list
        // item.
        helper.setText(R.id.time, data.getFinishTime());//完成时间
        helper.setText(R.id.packRequire, data.getPackRequire() + "");//包装包材

        View start_finish = helper.getConvertView().findViewById(R.id.start_finish);//开始质检
        start_finish.setTag(data.getId());
        start_finish.setOnClickListener(onClickListener);
        View finish_finish = helper.getConvertView().findViewById(R.id.finish_finish);//完成质检
        finish_finish.setTag(data.getId());
        finish_finish.setOnClickListener(onClickListener);
        View finish_count = helper.getConvertView().findViewById(R.id.finish_count);//完成清点
        finish_count.setTag(data.getId());
        // All three buttons carry only the row id, so the listener receives nothing else from any
        // of them.
        finish_count.setOnClickListener(onClickListener);


        // Role codes 10 and 3 get buttons driven by status: status 0 enables only start, 1 enables
        // finish and count, and 2 disables all three. Any other status hits no branch and keeps
        // the reused view's enabled states.
        if (userType.equals("10") || userType.equals("3")) {

            if (data.getStatus() == 0) {//待生产
                finish_finish.setEnabled(false);
                start_finish.setEnabled(true);
                finish_count.setEnabled(false);

            } else if (data.getStatus() == 1) {//生产中

                start_finish.setEnabled(false);
                finish_finish.setEnabled(true);
                finish_count.setEnabled(true);
            } else if (data.getStatus() == 2) {//已完成
                start_finish.setEnabled(false);
                finish_finish.setEnabled(false);
                finish_count.setEnabled(false);
            }
        } else {

            // Every other role sees all three buttons disabled, so the row is read-only for them.
            start_finish.setEnabled(false);
            finish_finish.setEnabled(false);
            finish_count.setEnabled(false);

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
