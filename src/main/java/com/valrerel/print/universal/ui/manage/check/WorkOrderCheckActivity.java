/*
 * Shows rows from the print service for the current member over a chosen period, with a date range
 * shown and sent only for the custom period. Changing the radio choice or picking a status both
 * call getData. getData builds the request from type and the date fields, then replaces dataSet's
 * contents when the reply succeeds. dataSet is the list given to the adapter, so updates must be
 * made in place. One date picker is reused for both date fields, with its listener swapped on each
 * tap.
 */
package com.valrerel.print.universal.ui.manage.check;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.widgets.pickerview.TimePickerView;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.BaseApp;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.adapter.CheckAchievementAdapter;
import com.valrerel.print.universal.net.PrintClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 工单查询
 */
public class WorkOrderCheckActivity extends BaseActivity {

    @Bind(R.id.title_view)
    TextView titleView;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.start_time)
    TextView startTime;
    @Bind(R.id.end_time)
    TextView endTime;
    @Bind(R.id.time_layout)
    LinearLayout timeLayout;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.status)
    TextView statusTxt;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.activity_work_order_check)
    LinearLayout activityWorkOrderCheck;
    /**
     * Built in onCreate over dataSet and redrawn by the fetch callback after each successful
     * reply.
     */
    private CheckAchievementAdapter adapter;
    /**
     * Shared by both date fields; startTime and endTime each install their own listener just
     * before showing it.
     */
    TimePickerView timePickerView;
    /**
     * 1, 2 and 3 come from radio1 to radio3 and send null dates; 4 comes from radio4 and sends the
     * date fields. The initial 1 drives the first load.
     */
    private int type = 1;
    /**
     * Recomputed by every getData call from type and the current field text.
     */
    private String startTimeStr;
    private String endTimeStr;

    /**
     * Dialog choices; the tapped position indexes this array.
     */
    private String[] statusArr = {"待付款", "待发货", "全部"};
    /**
     * The adapter holds this exact list, so getData clears and fills it instead of creating a new
     * one.
     */
    private List<HashMap<String,String>> dataSet = new ArrayList<HashMap<String,String>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_order_check);
        ButterKnife.bind(this);
        titleView.setText("工单查询");
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case sets type and toggles the date row: hidden for 1 to 3, shown for 4.
                switch (checkedId) {
                    case R.id.radio1:
                        type = 1;
                        timeLayout.setVisibility(View.GONE);
                        break;
                    case R.id.radio2:
                        type = 2;
                        timeLayout.setVisibility(View.GONE);
                        break;
                    case R.id.radio3:
                        type = 3;
                        timeLayout.setVisibility(View.GONE);
                        break;
                    case R.id.radio4:
                        type = 4;
                        timeLayout.setVisibility(View.VISIBLE);
                        break;
                }
                // A fetch follows every change; choosing radio4 before picking dates sends the
                // fields' current text, possibly empty.
                getData();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CheckAchievementAdapter(mContext,dataSet);
        recyclerView.setAdapter(adapter);

        timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        timePickerView.setCyclic(false);
        // The year range runs from 2016 to fifty years past the current year.
        timePickerView.setRange(2016, Calendar.getInstance().get(Calendar.YEAR)+50);

        // Initial request with type 1 and no dates.
        getData();
    }

    @OnClick(R.id.start_time)
    void startTime() {
        // The listener set here overwrites the end-field listener, so the next selection goes to
        // the start field.
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // Only the text changes here; the new date is sent on the next getData call.
                startTime.setText(sdf.format(date));
            }
        });
        timePickerView.show();
    }

    @OnClick(R.id.end_time)
    void endTime() {
        // Overwrites the start-field listener so the next selection fills the end field.
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                endTime.setText(sdf.format(date));
            }
        });
        timePickerView.show();
    }

    @OnClick(R.id.status)
    void statusTxt() {
        new AlertDialog.Builder(mContext)
                .setItems(statusArr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which runs 0 to 2, so tapping the first row shows the first label and
                        // then refetches.
                        statusTxt.setText(statusArr[which]);
                        getData();
                    }
                })
                .create()
                .show();
    }

    private void getData(){
        // Dates are read from the fields only for type 4; otherwise both are null.
        if(type == 4){
            startTimeStr = startTime.getText().toString();
            endTimeStr = endTime.getText().toString();
        } else {
            startTimeStr = null;
            endTimeStr = null;
        }
        // Sends type, the member id held by the app instance, and the two date values.
        Call<ResultDO<List<HashMap<String,String>>>> call = PrintClient.getPrintAdapter().machineStatistics(type,BaseApp.getInstance().getMemberId(),startTimeStr,endTimeStr);
        // Retrofit on Android calls this callback on the main thread, so updating the list and
        // adapter here is allowed.
        call.enqueue(new Callback<ResultDO<List<HashMap<String,String>>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<HashMap<String,String>>>> call, Response<ResultDO<List<HashMap<String,String>>>> response) {
                ResultDO<List<HashMap<String,String>>> resultDO = response.body();
                // Without a body, or with any code other than 0, the list is left untouched and
                // nothing is shown.
                if (resultDO != null && resultDO.getCode() == 0) {
                    // Emptying and refilling in place means the adapter's list reference still
                    // points at the data it draws.
                    dataSet.clear();
                    dataSet.addAll(resultDO.getResult());
                    adapter.notifyDataSetChanged();
                }
            }

            // On failure the list stays as it was, and the user is told.
            @Override
            public void onFailure(Call<ResultDO<List<HashMap<String,String>>>> call, Throwable t) {
                ToastUtils.showToast(mContext, "网络不给力");
            }
        });
    }




}
