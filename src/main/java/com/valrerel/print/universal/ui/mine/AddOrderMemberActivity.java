/*
 * Lists the shop's members so the seller can pick one to place an order for. getData asks
 * shopMemberList for members, passing the text typed in the search box or null when it is empty,
 * and replaces the adapter's list with the reply. The first load, pull-to-refresh and every text
 * change all call getData, and lastCall remembers the newest request so late replies to older ones
 * are dropped. Tapping a row stores its tag as userId and opens a product-type dialog; the chosen
 * type goes into a URL that WebViewActivity opens.
 */
package com.valrerel.print.universal.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.widgets.recyclerView.HorizontalDividerItemDecoration;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.BaseApp;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.adapter.AddMemberOrderAdapter;
import com.valrerel.print.universal.entity.Member;
import com.valrerel.print.universal.net.PrintClient;
import com.valrerel.print.universal.ui.WebViewActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 选择客户下单
 */
public class AddOrderMemberActivity extends BaseActivity {


    @Bind(R.id.title_view)
    TextView titleView;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrameLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.edit_text)
    EditText editText;

    private LinearLayoutManager linearLayoutManager;
    private AddMemberOrderAdapter addMemberOrderAdapter;
    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<Member> dataSet;
    private int pageNo = 1;
    /**
     * Taken from the tapped row's tag, which must hold a Long for the cast in onClickListener to
     * succeed.
     */
    private Long userId;
    /**
     * Each getData call overwrites this, so only the most recent request counts as current.
     */
    private Call<ResultDO<List<Member>>> lastCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_order_member);
        ButterKnife.bind(this);
        titleView.setText("选择客户");
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);

        dataSet = new ArrayList<>();
        addMemberOrderAdapter = new AddMemberOrderAdapter(mContext, dataSet);
        addMemberOrderAdapter.setOnClickListener(onClickListener);
        recyclerView.setAdapter(addMemberOrderAdapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .drawable(R.drawable.print_shape_divider)
                .build());

        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageNo = 1;
                getData(null);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the list is scrolled to its top and cannot be
                // pulled down any further.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }
        });

        // Loads the full unfiltered list once, before any text has been typed.
        getData(null);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box sends null rather than an empty string, so it makes the same
                // request as the unfiltered first load.
                if (s.length() != 0) {
                    getData(s.toString());
                } else {
                    getData(null);
                }

            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only taps on views with the item id respond; other ids are ignored.
            switch (v.getId()) {
                case R.id.item:
                    userId = (Long) v.getTag();
                    showDialog();
                    break;
            }

        }
    };

    private void showDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.MyDialogStyle);
        builder.setTitle("请选择产品类型");
        // The dialog's position index picks the value: 0 keeps the default, while 1 and 2 send a
        // shorter form of their label.
        final String[] types = {"画册", "单页/折页", "其他物料"};
        builder.setItems(types, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // The first label is the default, so position 0 sends it unchanged.
                String productType = "画册";
                if (which == 1) {
                    productType = "单页";
                } else if (which == 2) {
                    productType = "其他";
                }
                intent = new Intent(mContext, WebViewActivity.class);
                // Locale.CHINA fixes the formatting of the %d ids rather than leaving it to the
                // device locale. %1$d is the seller, %2$d the chosen member, and %3$s the
                // product type.
                intent.putExtra("url",
                        String.format(Locale.CHINA, BaseApp.getInstance().getString(R.string.server_url) + "printing-h5/way.html?sellerId=%1$d&memberId=%2$d&productType=%3$s",
                                BaseApp.sellerId, userId, productType));
                // Extra read by WebViewActivity alongside the url.
                intent.putExtra("type", -2);
                startActivity(intent);
            }
        });
        builder.show();
    }

    private void getData(final String mobile) {
        Call<ResultDO<List<Member>>> call = PrintClient.getPrintAdapter().shopMemberList(mobile);
        lastCall = call;
        call.enqueue(new Callback<ResultDO<List<Member>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Member>>> call, Response<ResultDO<List<Member>>> response) {
                // The refresh indicator is stopped before the staleness check, so it also stops
                // when the reply is discarded.
                ptrFrameLayout.refreshComplete();
                // Only the reply to the latest request fills the list; an older one that comes
                // later would show rows for text no longer in the box.
                if (call != lastCall) {
                    return;
                }
                ResultDO<List<Member>> resultDO = response.body();
                if (resultDO != null) {
                    if (resultDO.getCode() == 0) {
                        dataSet.clear();
                        dataSet.addAll(resultDO.getResult());
                        addMemberOrderAdapter.notifyDataSetChanged();
                    } else {
                        // A non-zero code shows the server's own message, and the current list
                        // stays as it was.
                        ToastUtils.showToast(mContext, resultDO.getMessage());
                    }
                } else {
                    // A reply without a body is reported the same way as a failed request.
                    ToastUtils.showToast(mContext, "网络不给力");
                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<Member>>> call, Throwable t) {
                // Failures are not checked against lastCall, so an old request that fails still
                // shows the toast.
                ptrFrameLayout.refreshComplete();
                ToastUtils.showToast(mContext, "网络不给力");
            }
        });
    }
}
