/*
 * Shows the member's order history page by page and lets the user filter it either by a date range
 * or by a print name. Both date pickers and the search key on the name field set the filter fields
 * and reset pageNo to 1, then call getData. getData sends the filter with the fixed arguments
 * null, 3 and null and a page size of 20. The reply replaces the list on page 1 and appends to it
 * otherwise. Pull-to-refresh restarts at page 1 with the current filter. Reaching the list's end
 * while idle asks for the next page when isCanLoadMore allows.
 */
package com.valrerel.print.universal.ui.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.widgets.pickerview.TimePickerView;
import com.valrerel.common.widgets.recyclerView.HorizontalDividerItemDecoration;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.BaseApp;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.adapter.HistoryOrderAdapter;
import com.valrerel.print.universal.entity.OrderDetail;
import com.valrerel.print.universal.net.PrintClient;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryOrderActivity extends BaseActivity{
    @Bind(R.id.start_time)
    TextView startTime;
    @Bind(R.id.end_time)
    TextView endTime;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrameLayout;

    /**
     * Backing list shared with the adapter; getData clears and fills it in place, so the adapter
     * is notified after each change.
     */
    private List<OrderDetail> dataSet;
    private HistoryOrderAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Page index sent to the service, starting at 1; refresh and every new filter reset it to 1.
     */
    private int pageNo = 1;
    /**
     * True only after a full page of 20 and not while the next page is asked for, so a short page
     * stops further loading. It starts false, so an empty list never loads more.
     */
    private boolean isCanLoadMore;
    /**
     * Filter sent with every page, null at first. A date search sets starttime and endtime and
     * clears nameT, and a name search does the reverse, so only one filter is active at a time.
     */
    private String starttime;
    private String endtime;
    private String nameT;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_order);
        ButterKnife.bind(this);

        // Kept as a field because the scroll listener reads the last visible position from it.
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        dataSet = new ArrayList<>();
        adapter = new HistoryOrderAdapter(mContext,dataSet);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .drawable(R.drawable.print_shape_divider)
                .build());

        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageNo = 1;
                getData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling down is allowed only while the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The bottom is checked only once scrolling stops, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    // With 20 rows at positions 0 to 19, this holds once row 19 is visible. With
                    // an empty list both sides are -1, but isCanLoadMore is false then.
                    if (lastVisiblePosition >= linearLayoutManager.getItemCount() - 1) {
                        if (isCanLoadMore)
                        {
                            // Off until the reply comes, so a second settle does not ask again.
                            isCanLoadMore = false;
                            pageNo++;
                            getData();
                        }

                    }
                }
            }
        });

        name.setOnEditorActionListener(onEditorActionListener);

    }

    @OnClick(R.id.start_time)
    void starttime()
    {

        Calendar calendar = Calendar.getInstance();

        // The keyboard is hidden first so it does not cover the picker.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(startTime.getWindowToken(), 0);
        TimePickerView time = new TimePickerView(this,
                TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        time.setCyclic(false);
        // The upper bound is taken from today's calendar, so the selectable years grow with the
        // current year.
        time.setRange(2016, calendar.get(Calendar.YEAR) + 50);
        time.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy-MM-dd");
                // The yyyy-MM-dd text shown here is later sent unchanged as the date filter.
                startTime.setText(sdf.format(date));
                // Each pick tries a search; until both dates are chosen, getTime only shows a
                // prompt for the missing one.
                getTime();
            }
        });

        time.show();
    }

    @OnClick(R.id.end_time)
    void end_time()
    {
        Calendar calendar = Calendar.getInstance();
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(endTime.getWindowToken(), 0);
        TimePickerView time = new TimePickerView(this,
                TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        time.setCyclic(false);
        time.setRange(2016, calendar.get(Calendar.YEAR) + 50);
        time.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy-MM-dd");
                endTime.setText(sdf.format(date));
                getTime();
            }
        });

        time.show();
    }

    /**
     * Starts a date-range search from page 1 only when both date texts are filled, and drops any
     * name filter.
     */
    private void getTime()
    {
        if (TextUtils.isEmpty(startTime.getText().toString()))
        {
            ToastUtils.showToast(mContext,"请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(endTime.getText().toString()))
        {
            ToastUtils.showToast(mContext,"请选择截止时间");
            return;
        }
        starttime = startTime.getText().toString();
        endtime = endTime.getText().toString();
        nameT = null;
        pageNo = 1;
        getData();
    }

    /**
     * Starts a name search from page 1 and drops the date filter; the date texts on screen are
     * left as they are.
     */
    private void getName()
    {
        if (TextUtils.isEmpty(name.getText().toString()))
        {
            ToastUtils.showToast(mContext,"请输入印件名称");
            return;
        }
        starttime = null;
        endtime = null;
        nameT = name.getText().toString();
        pageNo = 1;
        getData();
    }

    /**
     * Every editor action is consumed by returning true; only the search action with non-empty
     * text starts a search.
     */
    TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Empty text returns early, so the keyboard stays up and getName's prompt never
            // appears from this path.
            if (TextUtils.isEmpty(name.getText().toString())) {
                return true;
            }
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) name.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                getName();
            }
            return true;
        }
    };

    private void getData()
    {
        // The page size 20 must match the 20 checked in onResponse; with any other size, loading
        // more would switch off after the first page.
        Call<ResultDO<List<OrderDetail>>> call= PrintClient.getPrintAdapter().orderList(BaseApp.getInstance().getMemberId(),null,3,null,
                starttime,
                endtime,
                pageNo,
                20,nameT);
        call.enqueue(new Callback<ResultDO<List<OrderDetail>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<OrderDetail>>> call, Response<ResultDO<List<OrderDetail>>> response) {
                // The refresh indicator is stopped on every outcome, including next-page requests
                // that never started it.
                ptrFrameLayout.refreshComplete();
                ResultDO<List<OrderDetail>> resultDO = response.body();
                if (resultDO != null){
                    if (resultDO.getCode() == 0){
                        // Page 1 replaces the list, so a refresh or a new filter does not mix with
                        // old rows; later pages append.
                        if (pageNo == 1){
                            dataSet.clear();
                        }
                        // A full page suggests more rows. For example, 45 orders arrive as 20, 20
                        // and 5, and the short last page turns loading off.
                        if (resultDO.getResult().size() == 20)
                        {
                            isCanLoadMore = true;

                        }else
                        {
                            isCanLoadMore = false;
                        }
                        dataSet.addAll(resultDO.getResult());
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(mContext, resultDO.getMessage());
                        // A next page that failed is asked for again at the next settle.
                        if (pageNo > 1) { pageNo--; isCanLoadMore = true; }
                    }
                } else {
                    ToastUtils.showToast(mContext, "网络不给力");
                    // A null body, as Retrofit gives for a non-success HTTP status, is handled the
                    // same way as a nonzero code.
                    if (pageNo > 1) { pageNo--; isCanLoadMore = true; }
                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<OrderDetail>>> call, Throwable t) {
                ptrFrameLayout.refreshComplete();
                ToastUtils.showToast(mContext, "网络不给力");
                // For page 1 nothing is undone and the list keeps its earlier rows; a failed page
                // 3 sets pageNo back to 2.
                if (pageNo > 1) { pageNo--; isCanLoadMore = true; }
            }
        });
    }
}
