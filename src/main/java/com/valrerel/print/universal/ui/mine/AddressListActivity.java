/*
 * Lists the member's saved addresses and keeps the list in step with the server. The list is
 * fetched on create, on pull to refresh, after AddAddressActivity reports a save, and after a
 * set-default or delete call succeeds. Each row holder is the click listener for its row and its
 * three buttons, and it finds its address from the position stored in the tag. The mode extra
 * decides whether tapping a row returns the address to the caller or opens it for editing.
 */
package com.valrerel.print.universal.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.widgets.recyclerView.HorizontalDividerItemDecoration;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.BaseApp;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.Address;
import com.valrerel.print.universal.net.PrintClient;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 收货地址管理. With extra "mode" = true (ConfrmOrderActivity) a tapped row is returned as extra
 * "address"; otherwise a tapped row is opened for editing. Rows can be set as default or deleted.
 */
public class AddressListActivity extends BaseActivity {

    /**
     * Request code for AddAddressActivity, used both when adding and when editing.
     */
    private static final int REQUEST_EDIT = 1;

    private PtrClassicFrameLayout ptrFrameLayout;
    private RecyclerView recyclerView;
    private AddressAdapter adapter;
    private List<Address> dataSet;
    /**
     * Read once from the launching intent; true turns the screen into a picker.
     */
    private boolean mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        // A missing extra means false, the plain management screen.
        mode = getIntent().getBooleanExtra("mode", false);
        ((TextView) findViewById(R.id.title_view)).setText(mode ? "选择收货地址" : "收货地址");
        findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.add_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // null tells edit to open an empty form for a new address.
                edit(null);
            }
        });
        ptrFrameLayout = findViewById(R.id.ptr_frame);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        dataSet = new ArrayList<>();
        adapter = new AddressAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .drawable(R.drawable.print_shape_divider).build());
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }
        });
        // First load; the pull handler and the reload callbacks call the same method.
        getData();
    }

    /**
     * Opens AddAddressActivity; a null address adds a new one. It answers result code 2 after a
     * successful save.
     */
    private void edit(Address address) {
        intent = new Intent(mContext, AddAddressActivity.class);
        if (address != null) {
            intent.putExtra("address", address);
        }
        startActivityForResult(intent, REQUEST_EDIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2, the successful save, reloads; backing out of the form returns
        // another code and leaves the list as it is.
        if (requestCode == REQUEST_EDIT && resultCode == 2) {
            getData();
        }
    }

    private void getData() {
        // Fetches all of the member's addresses in one request, with no paging.
        Call<ResultDO<List<Address>>> call = PrintClient.getPrintAdapter().getAddressList(BaseApp.getInstance().getMemberId());
        call.enqueue(new Callback<ResultDO<List<Address>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Address>>> call, Response<ResultDO<List<Address>>> response) {
                // The refresh header is closed on every outcome, so a pull never stays spinning.
                ptrFrameLayout.refreshComplete();
                ResultDO<List<Address>> resultDO = response.body();
                if (resultDO == null) {
                    ToastUtils.showToast(mContext, "网络不给力");
                } else if (resultDO.getCode() == 0) {
                    // The whole list is replaced, so deleted rows disappear and a changed default
                    // shows up.
                    dataSet.clear();
                    if (resultDO.getResult() != null) {
                        dataSet.addAll(resultDO.getResult());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(mContext, resultDO.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<Address>>> call, Throwable t) {
                ptrFrameLayout.refreshComplete();
                ToastUtils.showToast(mContext, "网络不给力");
            }
        });
    }

    private void setDefault(Address address) {
        // The boxed id is turned into a long for the request and sent together with the member id.
        Call<ResultDO> call = PrintClient.getPrintAdapter().setDefault(address.getId().longValue(), BaseApp.getInstance().getMemberId());
        call.enqueue(new ReloadCallback("设置成功"));
    }

    private void delete(Address address) {
        // Deletes by address id alone; the list changes only once the reload that follows
        // succeeds.
        Call<ResultDO> call = PrintClient.getPrintAdapter().deleteAdd(address.getId().longValue());
        call.enqueue(new ReloadCallback("删除成功"));
    }

    /**
     * Toasts the outcome of a change and reloads the list when it succeeded.
     */
    private class ReloadCallback implements Callback<ResultDO> {
        /**
         * Toast text shown on success, one per kind of change.
         */
        private String success;

        ReloadCallback(String success) {
            this.success = success;
        }

        @Override
        public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
            if (isFinish) {
                return;
            }
            ResultDO resultDO = response.body();
            if (resultDO == null) {
                ToastUtils.showToast(mContext, "网络不给力");
            } else if (resultDO.getCode() == 0) {
                ToastUtils.showToast(mContext, success);
                // Reloads from the server rather than editing dataSet locally, so the rows match
                // what was saved.
                getData();
            } else {
                ToastUtils.showToast(mContext, resultDO.getMessage());
            }
        }

        @Override
        public void onFailure(Call<ResultDO> call, Throwable t) {
            ToastUtils.showToast(mContext, "网络不给力");
        }
    }

    private class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ItemHolder> {

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_address, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            Address address = dataSet.get(position);
            // Name and mobile share one line, separated by four spaces.
            holder.name.setText(address.getName() + "    " + address.getMobile());
            // Province, city, district and street are joined with no separator between them.
            holder.address.setText(String.format("%s%s%s%s", address.getProvinceName(), address.getCityName(),
                    address.getDistrictName(), address.getAddress()));
            // Each clickable view carries the row's position, refreshed on every bind, so the
            // shared listener finds the address the row shows now.
            holder.itemView.setTag(position);
            holder.isDefault.setTag(position);
            holder.edit.setTag(position);
            holder.delete.setTag(position);
        }

        @Override
        public int getItemCount() {
            return dataSet.size();
        }

        /**
         * One holder listens to the row and its three buttons; the view id tells which one was
         * tapped.
         */
        class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView name;
            TextView address;
            TextView isDefault;
            TextView edit;
            TextView delete;

            ItemHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.name);
                address = itemView.findViewById(R.id.address);
                isDefault = itemView.findViewById(R.id.is_default);
                edit = itemView.findViewById(R.id.edit);
                delete = itemView.findViewById(R.id.delete);
                itemView.setOnClickListener(this);
                isDefault.setOnClickListener(this);
                edit.setOnClickListener(this);
                delete.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // The tag set in onBindViewHolder gives the index into dataSet of the tapped row.
                Address address = dataSet.get((int) v.getTag());
                switch (v.getId()) {
                    case R.id.is_default:
                        setDefault(address);
                        break;
                    case R.id.edit:
                        edit(address);
                        break;
                    case R.id.delete:
                        delete(address);
                        break;
                    // This case is the row itself, whose id matches none of the buttons. In picker
                    // mode it returns the address with RESULT_OK and closes; otherwise it opens
                    // the edit form, as the edit button does.
                    default:
                        if (mode) {
                            intent = new Intent();
                            intent.putExtra("address", address);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            edit(address);
                        }
                        break;
                }
            }
        }
    }
}
