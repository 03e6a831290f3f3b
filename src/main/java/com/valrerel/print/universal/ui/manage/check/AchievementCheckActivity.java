/*
 * Lists rows from the achievementStatistics request for the current member, and refetches whenever
 * the period choice or status label changes. The radio group sets type from 1 to 4, and type 4
 * shows the date row. A single date picker writes yyyy-MM-dd text into whichever date label opened
 * it. Every path ends in getData, which sends type and, for type 4 only, the two labels' text,
 * then refills dataSet on success. onCreate builds the adapter and picker that the click handlers
 * depend on.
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

public class AchievementCheckActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.title_view)
    TextView titleView;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.activity_work_order_check)
    LinearLayout activityWorkOrderCheck;
    @Bind(R.id.start_time)
    TextView startTime;
    @Bind(R.id.end_time)
    TextView endTime;
    @Bind(R.id.time_layout)
    LinearLayout timeLayout;
    @Bind(R.id.status)
    TextView statusTxt;

    /**
     * Period sent with each query: 1, 2 or 3 for the first three radio buttons and 4 for the
     * custom range. It starts at 1 and keeps its value if an unlisted id is checked.
     */
    private int type = 1;
    private CheckAchievementAdapter adapter;
    TimePickerView timePickerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_order_check);
        ButterKnife.bind(this);
        titleView.setText("业绩查询");
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Example: checking radio4 sets type 4 and shows the date row, so the next request
                // carries both labels' text. Going back to radio2 hides the row, and the dates are
                // then sent as null.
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
                    default:
                        break;
                }
                // Runs for every case, including the default, so any change in the checked button
                // refetches.
                getData();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // dataSet is already non-null here, even though it is declared at the end of the class,
        // because field initializers run before onCreate.
        adapter = new CheckAchievementAdapter(mContext, dataSet);
        recyclerView.setAdapter(adapter);

        // One picker serves both date labels, so startTime and endTime each install their own
        // listener just before showing it.
        timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        timePickerView.setCyclic(false);
        // Selectable years run from 2016 through fifty years after the current year.
        timePickerView.setRange(2016, Calendar.getInstance().get(Calendar.YEAR) + 50);

        getData();
    }

    @OnClick(R.id.start_time)
    void startTime() {
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Picking a date only sets the label text. getData reads it on its next call,
                // which comes from a radio change or a status pick.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                startTime.setText(sdf.format(date));

            }
        });
        timePickerView.show();
    }

    @OnClick(R.id.end_time)
    void endTime() {
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                endTime.setText(sdf.format(date));
            }
        });
        timePickerView.show();
    }

    private String[] statusArr = new String[]{"待付款", "待发货", "全部"};
    private String startTimeStr, endTimeStr;

    @OnClick(R.id.status)
    void statusTxt() {
        new AlertDialog.Builder(mContext).setItems(statusArr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row, 0 to 2, so it indexes statusArr directly. The refetch
                // reuses the current type and dates, and no status value is part of this request.
                statusTxt.setText(statusArr[which]);
                getData();
            }
        }).create().show();
    }


    private void getData() {
        // Only the custom range option sends the chosen dates
        if (type == 4) {
            startTimeStr = startTime.getText().toString();
            endTimeStr = endTime.getText().toString();
        } else {
            startTimeStr = null;
            endTimeStr = null;
        }
        Call<ResultDO<List<HashMap<String, String>>>> call = PrintClient.getPrintAdapter().achievementStatistics(type, BaseApp.getInstance().getMemberId(), startTimeStr, endTimeStr);
        // Earlier calls are not cancelled, and each successful response replaces the whole list,
        // so whichever arrives last is shown. Retrofit on Android delivers these callbacks on the
        // main thread, which lets them touch the adapter.
        call.enqueue(new Callback<ResultDO<List<HashMap<String, String>>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<HashMap<String, String>>>> call, Response<ResultDO<List<HashMap<String, String>>>> response) {
                ResultDO<List<HashMap<String, String>>> resultDO = response.body();
                if (resultDO != null) {
                    // A null body or a nonzero code leaves the previous rows in place and shows no
                    // message.
                    if (resultDO.getCode() == 0) {
                        // Clearing and refilling keeps the same list instance that was handed to
                        // the adapter in onCreate; notifyDataSetChanged then redraws every row.
                        dataSet.clear();
                        dataSet.addAll(resultDO.getResult());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<HashMap<String, String>>>> call, Throwable t) {
                ToastUtils.showToast(mContext, "网络不给力");
            }
        });

    }

    private List<HashMap<String, String>> dataSet = new ArrayList<>();
}
