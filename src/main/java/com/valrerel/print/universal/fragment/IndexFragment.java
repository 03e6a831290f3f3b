/*
 * Shows the home screen. It has three counters filled from one server request, three entries that
 * each open a web page for a fixed product type, a logout entry, and three tabs that switch the
 * host activity's page. Views are bound through ButterKnife in onCreateView, so the request made
 * in onActivityCreated runs only after price, order and waite exist. The request's callback writes
 * straight into those fields.
 */
package com.valrerel.print.universal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.event.EventBus;
import com.valrerel.common.model.ResultDO;
import com.valrerel.member.base.BaseFragment;
import com.valrerel.member.event.ExitApp;
import com.valrerel.member.utils.SharePerferenceUtils;
import com.valrerel.print.universal.BaseApp;
import com.valrerel.print.universal.MainActivity;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.net.PrintClient;
import com.valrerel.print.universal.ui.WebViewActivity;
import com.valrerel.print.universal.ui.account.LoginActivity;

import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IndexFragment extends BaseFragment {

    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.order)
    TextView order;
    @Bind(R.id.waite)
    TextView waite;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_* attributes are not applied
        // against the container. ButterKnife.bind must follow so the annotated fields are set
        // before onActivityCreated uses them.
        rootView = inflater.inflate(R.layout.fragment_index, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getOrderCount();
    }

    @OnClick(R.id.text_view1)
    void textView1Click() {
        intent = new Intent(mContext, WebViewActivity.class);
        // The server URL is joined into the format pattern before formatting, so it must hold no
        // percent sign, and %d requires both ids to be integral. For sellerId 5 and memberId 12
        // the result is server_url, then printing-h5/way.html?sellerId=5&memberId=12&productType=,
        // then the fixed product type.
        intent.putExtra("url", String.format(Locale.CHINA, BaseApp.getInstance().getString(R.string.server_url) + "printing-h5/way.html?sellerId=%1$d&memberId=%2$d&productType=%3$s", BaseApp.sellerId, BaseApp.getInstance().getMemberId(), "画册"));
        startActivity(intent);
    }

    @OnClick(R.id.text_view2)
    void textView2Click() {
        intent = new Intent(mContext, WebViewActivity.class);
        // Uses the same URL scheme as textView1Click; only the page path and the product-type
        // string differ.
        intent.putExtra("url", String.format(Locale.CHINA, BaseApp.getInstance().getString(R.string.server_url) + "printing-h5/single-page.html?sellerId=%1$d&memberId=%2$d&productType=%3$s", BaseApp.sellerId, BaseApp.getInstance().getMemberId(), "单页"));
        startActivity(intent);
    }

    @OnClick(R.id.re_layout3)
    void textView3Click() {
        intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("url", String.format(Locale.CHINA, BaseApp.getInstance().getString(R.string.server_url) + "printing-h5/other-Materials.html?sellerId=%1$d&memberId=%2$d&productType=%3$s", BaseApp.sellerId, BaseApp.getInstance().getMemberId(), "其他"));
        startActivity(intent);
    }

    @OnClick(R.id.login_out)
    void loginOut() {
        // Posts ExitApp before clearing IS_LOGIN and opening the login screen. Neither the
        // fragment nor its activity is finished here.
        EventBus.getDefault().post(new ExitApp());
        SharePerferenceUtils.getIns(mContext).removeKey("IS_LOGIN");
        intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * All three tabs call the same setPage() with no argument. The cast throws ClassCastException
     * if the host activity is not a MainActivity.
     */
    @OnClick(R.id.tab1)
    void tab1() {
        ((MainActivity) getActivity()).setPage();
    }

    @OnClick(R.id.tab2)
    void tab2() {
        ((MainActivity) getActivity()).setPage();
    }

    @OnClick(R.id.tab3)
    void tab3() {
        ((MainActivity) getActivity()).setPage();
    }

    private void getOrderCount() {
        Call<ResultDO<HashMap<String, Integer>>> call = PrintClient.getPrintAdapter().indexOrderCount(String.valueOf(BaseApp.getInstance().getMemberId()));
        call.enqueue(new Callback<ResultDO<HashMap<String, Integer>>>() {
            @Override
            public void onResponse(Call<ResultDO<HashMap<String, Integer>>> call, Response<ResultDO<HashMap<String, Integer>>> response) {
                ResultDO<HashMap<String, Integer>> resultDO = response.body();
                // A missing body or a nonzero code leaves the counters at their layout text.
                // onFailure likewise does nothing, and there is no retry.
                if (resultDO == null)
                    return;
                if (resultDO.getCode() != 0)
                    return;
                // Map.get returns an Integer, so String.valueOf takes the Object overload. A
                // missing key therefore shows the text null rather than failing.
                price.setText(String.valueOf(resultDO.getResult().get("enquiryCount")));
                order.setText(String.valueOf(resultDO.getResult().get("orderCount")));
                waite.setText(String.valueOf(resultDO.getResult().get("waitCount")));
            }

            @Override
            public void onFailure(Call<ResultDO<HashMap<String, Integer>>> call, Throwable t) {

            }
        });
    }
}
