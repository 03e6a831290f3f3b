/*
 * Shows the member's current salesman and lets the member replace it. getInfo fills in the current
 * name from the member record. A tap opens SalesmanListActivity, and its result is kept in
 * saleMan. The confirm button sends only that salesman id to the server. While saleMan is null,
 * confirming closes without a request, and the member record may still set the label.
 */
package com.valrerel.print.universal.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.BaseApp;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.Member;
import com.valrerel.print.universal.entity.SaleMan;
import com.valrerel.print.universal.net.PrintClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的业务员. The customer's salesman, changed as after registration (ChooseSalesmanActivity, whose
 * layout this reuses): pick one in SalesmanListActivity, then confirm to save it.
 */
public class SalesmanActivity extends BaseActivity {

    /**
     * Request code for the salesman list, checked in onActivityResult.
     */
    private static final int REQUEST_SALESMAN = 0x111;

    private TextView saleManTxt;
    /**
     * The salesman picked in this session; null until a pick comes back.
     */
    private SaleMan saleMan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_salesman);
        ((TextView) findViewById(R.id.title_view)).setText("我的业务员");
        saleManTxt = findViewById(R.id.sale_man);
        saleManTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(mContext, SalesmanListActivity.class);
                intent.putExtra("code", "agent");
                startActivityForResult(intent, REQUEST_SALESMAN);
            }
        });
        findViewById(R.id.regist_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        getInfo();
    }

    private void getInfo() {
        // Reads the member's record only to show the salesman name already assigned.
        Call<ResultDO<Member>> call = PrintClient.getPrintAdapter().getById(BaseApp.getInstance().getMemberId(), 1);
        call.enqueue(new Callback<ResultDO<Member>>() {
            @Override
            public void onResponse(Call<ResultDO<Member>> call, Response<ResultDO<Member>> response) {
                ResultDO<Member> resultDO = response.body();
                // A salesman picked meanwhile is not overwritten.
                if (isFinish || saleMan != null || resultDO == null) {
                    return;
                }
                // A non-zero code or an empty result leaves the label unchanged, with no toast.
                if (resultDO.getCode() == 0 && resultDO.getResult() != null) {
                    saleManTxt.setText(resultDO.getResult().getSalesmanName());
                }
            }

            @Override
            public void onFailure(Call<ResultDO<Member>> call, Throwable t) {
                ToastUtils.showToast(mContext, "网络不给力");
            }
        });
    }

    /**
     * Nothing picked: nothing to save, the screen just closes.
     */
    private void save() {
        if (saleMan == null) {
            finish();
            return;
        }
        // Only the salesman id is sent; the other profile fields are null.
        Call<ResultDO<Member>> call = PrintClient.getPrintAdapter().updateInfo(BaseApp.getInstance().getMemberId(), null, saleMan.getId(), null);
        call.enqueue(new Callback<ResultDO<Member>>() {
            @Override
            public void onResponse(Call<ResultDO<Member>> call, Response<ResultDO<Member>> response) {
                ResultDO<Member> resultDO = response.body();
                if (resultDO == null) {
                    ToastUtils.showToast(mContext, "网络不给力");
                } else if (resultDO.getCode() == 0) {
                    ToastUtils.showToast(mContext, "修改成功");
                    // The screen closes only after the server accepts the change; on an error code
                    // it stays open so the member can try again.
                    finish();
                } else {
                    ToastUtils.showToast(mContext, resultDO.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultDO<Member>> call, Throwable t) {
                ToastUtils.showToast(mContext, "网络不给力");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the previous choice, or no choice.
        if (requestCode != REQUEST_SALESMAN || resultCode != RESULT_OK) {
            return;
        }
        // The list returns the chosen salesman as the serializable extra "data". The label then
        // shows its user name, not the salesman name from the member record.
        saleMan = (SaleMan) data.getSerializableExtra("data");
        saleManTxt.setText(saleMan.getUserName());
    }
}
