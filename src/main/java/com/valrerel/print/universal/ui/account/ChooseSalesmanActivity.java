/*
 * Lets a member pick a salesman before entering the home screen. onCreate reads the member from
 * JSON in the member extra and shows the current salesman. Tapping the name opens
 * SalesmanListActivity for a result, and onActivityResult stores the chosen SaleMan and its id. On
 * confirm, a salesman chosen here is saved through updateInfo before MainActivity opens, while an
 * unchanged choice opens MainActivity at once.
 */
package com.valrerel.print.universal.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.MainActivity;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.Member;
import com.valrerel.print.universal.entity.SaleMan;
import com.valrerel.print.universal.net.PrintClient;
import com.valrerel.print.universal.ui.mine.SalesmanListActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseSalesmanActivity extends BaseActivity {

    @Bind(R.id.title_view)
    TextView titleView;
    @Bind(R.id.sale_man)
    TextView saleManTxt;

    /**
     * Set only by onActivityResult; non-null means a new salesman was chosen on this screen and
     * must be saved before leaving.
     */
    private SaleMan saleMan;
    private Member member;
    /**
     * Starts as the member's own salesman and is overwritten by the list choice.
     */
    private long salesmanId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_salesman);
        ButterKnife.bind(this);
        titleView.setText("选择业务员");
        String memberJson = getIntent().getStringExtra("member");
        // Any parse or read error is swallowed, so the screen still opens with whatever label and
        // salesmanId were set before the error.
        try {
            Gson gson = new Gson();
            member = gson.fromJson(memberJson,Member.class);
            salesmanId  = member.getSalesmanId();
            saleManTxt.setText(member.getSalesmanName());
        }catch (Exception e) {
        }
    }

    @OnClick(R.id.sale_man)
    void saleMan() {
        intent = new Intent(mContext, SalesmanListActivity.class);
        intent.putExtra("code", "agent");
        // 0x111 (273) is the request code that onActivityResult checks for.
        startActivityForResult(intent, 0x111);
    }

    @OnClick(R.id.regist_confirm)
    void registConfirm() {
        // This intent is used only on the no-change path; the success callback builds its own.
        intent = new Intent(mContext,MainActivity.class);
        if(saleMan != null) {
            //提交更新业务员，保存后才进入首页；失败留在本页
            Call<ResultDO<Member>> call = PrintClient.getPrintAdapter().updateInfo(member.getId(),null,salesmanId,null);
            call.enqueue(new Callback<ResultDO<Member>>() {
                @Override
                public void onResponse(Call<ResultDO<Member>> call, Response<ResultDO<Member>> response) {
                    ResultDO<Member> resultDO = response.body();
                    // A missing body and a network failure show the same toast and keep the user
                    // on this screen.
                    if(resultDO == null){
                        ToastUtils.showToast(mContext,"网络不给力");
                    }else if(resultDO.getCode() == 0){
                        startActivity(new Intent(mContext,MainActivity.class));
                    }else{
                        // A non-zero code shows the server's message and keeps the user here.
                        ToastUtils.showToast(mContext,resultDO.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ResultDO<Member>> call, Throwable t) {
                    ToastUtils.showToast(mContext,"网络不给力");
                }
            });
        }else{
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and results for any other request code.
        if(resultCode != RESULT_OK || requestCode != 0x111) {return;}
        // The pick comes back as the "data" extra cast to SaleMan; salesmanId and the label are
        // updated together so confirm sends what is displayed.
        saleMan = (SaleMan) data.getExtras().get("data");
        salesmanId = saleMan.getId();
        saleManTxt.setText(saleMan.getUserName());
    }
}
