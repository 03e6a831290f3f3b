/*
 * Lets the user enter a new delivery address or edit one passed in. onCreate fills the form from
 * an optional "address" extra, then loads a province/city/district tree from the city.json asset
 * into a three-level picker. The picker's selection writes the chosen ids and joined names back
 * into the activity. addAdr checks the fields in a fixed order and, when all pass, addAddr sends
 * them through saveAddress. addressId is null for a new address and holds the existing id when
 * editing, and it is sent as the id of the save call.
 */
package com.valrerel.print.universal.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.StringUtils;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.widgets.pickerview.OptionsPickerView;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.member.entity.City;
import com.valrerel.print.universal.BaseApp;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.Address;
import com.valrerel.print.universal.net.PrintClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 添加收货地址页面
 */
public class AddAddressActivity extends BaseActivity {

    @Bind(R.id.title_view)
    TextView title_text;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.edit_mobile)
    EditText editMobile;
    @Bind(R.id.edit_plot)
    TextView editPlot;
    @Bind(R.id.edit_addr_detail)
    EditText editAddrDetail;
    @Bind(R.id.add_plot)
    Button addPlot;

    /**
     * Built once in onCreate and reused by every selectCity call, so the wheels keep their last
     * position between openings.
     */
    private OptionsPickerView optionsPickerView;

    /**
     * Filled only inside addAdr, from the trimmed text of the four inputs.
     */
    private String name, phone_num, plot, addr_detail;
    /**
     * The three region ids stay 0 until an address extra supplies them or the picker sets them;
     * the non-empty district text checked in addAdr is what shows a region was chosen.
     */
    private int provinceId;
    private int cityId;
    private int districtId;
    /**
     * Tree read from city.json: each province's childreList holds its cities, and each city's
     * childreList holds its districts.
     */
    List<City> provinces = null;
    private Address address;
    /**
     * Integer rather than int so that a new address can be sent with a null id.
     */
    private Integer addressId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);

        title_text.setText("添加地址");
        // Present only when an existing address is being edited; the title and button labels then
        // switch to the edit wording.
        address = (Address) getIntent().getSerializableExtra("address");
        if (address != null) {
            editName.setText(address.getName());
            editMobile.setText(address.getMobile());
            // Joins the names with no separator, the same form that onOptionsSelect writes.
            editPlot.setText(address.getProvinceName() + address.getCityName() + address.getDistrictName());
            editAddrDetail.setText(address.getAddress());
            provinceId = address.getProvinceId();
            cityId = address.getCityId();
            districtId = address.getDistrictId();
            addressId = address.getId();
            title_text.setText("修改收货地址");
            addPlot.setText("保存修改");
        }
        Gson gson = new Gson();
        //读取json文件
        try {
            // The asset text is read whole and parsed by Gson into a List<City> through the
            // TypeToken, since a plain class literal cannot carry the generic element type.
            InputStream is = mContext.getAssets().open("city.json");
            provinces = gson.fromJson(StringUtils.inputStream2String(is), new TypeToken<List<City>>() {
            }.getType());
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        optionsPickerView = new OptionsPickerView<>(mContext);
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(OptionsPickerView optionsPickerView, int options1, int option2, int options3) {
                // The three positions index straight back into provinces and the nested childreList
                // lists. This works only because the picker lists below are built in the same
                // order.
                City province = provinces.get(options1);
                provinceId = province.id;
                String provincename = province.name;
                City city = province.childreList.get(option2);
                cityId = city.id;
                String cityname = city.name;
                City distr = city.childreList.get(options3);
                districtId = distr.id;
                String distrname = distr.name;

                // Only the display text is set here; the ids above are what get sent when saving.
                editPlot.setText(provincename + cityname + distrname);
            }
        });
        ArrayList<String> options1Items = new ArrayList<String>();
        ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();
        ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<ArrayList<ArrayList<String>>>();
        // Builds three parallel name lists: level one holds province names, level two holds one
        // city list per province, and level three holds one district list per city, grouped by
        // province.
        for (City province : provinces) {
            options1Items.add(province.name);
            ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<ArrayList<String>>();
            ArrayList<String> options2Items_01 = new ArrayList<String>();
            for (City city : province.childreList) {
                options2Items_01.add(city.name);
                ArrayList<String> options3Items_01_01 = new ArrayList<String>();
                for (City distr : city.childreList) {
                    options3Items_01_01.add(distr.name);
                }
                options3Items_01.add(options3Items_01_01);
            }
            options2Items.add(options2Items_01);
            options3Items.add(options3Items_01);
            ArrayList<String> options3Items_01_01 = new ArrayList<String>();
            options3Items_01_01.add("");
            options3Items_01.add(options3Items_01_01);
        }

        // The lists must line up index-for-index with provinces, because onOptionsSelect maps
        // positions back through it.
        optionsPickerView.setPicker(options1Items, options2Items, options3Items, true);
        // None of the three wheels wraps around from last to first.
        optionsPickerView.setCyclic(false, false, false);

    }

    @OnClick(R.id.edit_plot)
    void selectCity() {
        // Hides the soft keyboard first so that it does not cover the picker once it is shown.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editPlot.getWindowToken(), 0);
        optionsPickerView.show();
    }

    @OnClick(R.id.add_plot)
    void addAdr() {
        // Trimming means input of only spaces counts as empty in the checks below.
        name = editName.getText().toString().trim();
        phone_num = editMobile.getText().toString().trim();
        plot = editPlot.getText().toString().trim();
        addr_detail = editAddrDetail.getText().toString().trim();
        // Checks run in order and stop at the first failure. For example, an empty name combined
        // with a bad phone number shows only the name toast.
        if ("".equals(name)) {
            ToastUtils.showToast(mContext, "请填写用户名");
        } else if ("".equals(phone_num) || !StringUtils.isMobileNO(phone_num)) {
            ToastUtils.showToast(mContext, "请填写正确的手机号");
        } else {
            if ("".equals(plot)) {
                ToastUtils.showToast(mContext, "请选择省市区");
            } else {
                if ("".equals(addr_detail)) {
                    ToastUtils.showToast(mContext, "请填写收货详址");
                } else {
                    // The member id comes from the app instance, not from this form; the region
                    // ids come from the extra or the picker.
                    addAddr(addressId, BaseApp.getInstance().getMemberId(), provinceId, cityId, districtId, name, phone_num, addr_detail);
                }
            }
        }

    }

    private void addAddr(Integer id, long memberId, int provinceId, int cityId, int districtId, String name, String mobile, String addressDetail) {
        Call<ResultDO> call = PrintClient.getPrintAdapter().saveAddress(id, memberId, provinceId, cityId, districtId, name, mobile, addressDetail);
        call.enqueue(new Callback<ResultDO>() {
            @Override
            public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                // A missing body or any code other than 0 counts as failure; only code 0 closes
                // the screen.
                if (response.body() != null && response.body().getCode() == 0) {
                    ToastUtils.showToast(mContext, "添加成功");
                    // Result code 2 is what the calling screen receives before this one finishes.
                    setResult(2);
                    finish();
                } else {
                    ToastUtils.showToast(mContext, "添加失败");
                }

            }

            @Override
            public void onFailure(Call<ResultDO> call, Throwable t) {
                // Transport errors only show a toast, and the form stays filled so the user can
                // tap again.
                ToastUtils.showToast(mContext, "网络异常");
            }


        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
