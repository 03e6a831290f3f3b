/*
 * Drives the order-confirmation screen from creation to submission. onCreate binds views, builds
 * one address row and one payment row, then fires two asynchronous requests. The order-detail
 * reply fills the read-only product summary and the fallback quantity in num. The default-address
 * reply fills the first address row and its id tag. Dialogs rebuild the address and payment rows,
 * and the date picker and the address list screen write back into those rows. orderConfirm checks
 * the inputs in a fixed order and sends one submitOrder call assembled from the rows.
 */
package com.valrerel.print.universal.ui.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.StringUtils;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.widgets.pickerview.TimePickerView;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.member.utils.SharePerferenceUtils;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.Address;
import com.valrerel.print.universal.entity.Member;
import com.valrerel.print.universal.entity.OrderDetail;
import com.valrerel.print.universal.entity.OrderDetailBean;
import com.valrerel.print.universal.net.PrintClient;
import com.valrerel.print.universal.ui.mine.AddressListActivity;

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
 * Confirm-order screen. It shows the order fetched by orderId and builds one to five
 * delivery-address rows and one or two payment rows before submitting. Address rows are keyed 1..n
 * in views and edits. Payment views are keyed PAY_TIME_KEY+i and PAY_AMOUNT_KEY+i in payviews.
 */
public class ConfrmOrderActivity extends BaseActivity {
    @Bind(R.id.title_view)
    TextView titleView;
    @Bind(R.id.address_layout)
    LinearLayout addressLayout;
    @Bind(R.id.delivery_count)
    TextView deliveryCount;
    @Bind(R.id.delivery_period)
    TextView deliveryPeriod;
    @Bind(R.id.delivery_method)
    TextView deliveryMethod;
    @Bind(R.id.pack_method)
    TextView packMethod;
    @Bind(R.id.pack_num)
    TextView packNum;
    @Bind(R.id.print_type)
    TextView printType;
    @Bind(R.id.print_name)
    TextView printName;
    @Bind(R.id.pack_type)
    TextView packType;
    @Bind(R.id.product_size)
    TextView productSize;
    @Bind(R.id.print_num)
    TextView printNum;
    @Bind(R.id.ask_price)
    TextView askPrice;
    @Bind(R.id.sample_manuscript)
    TextView sampleManuscript;
    @Bind(R.id.print_person)
    TextView printPerson;
    @Bind(R.id.print_mobile)
    TextView printMobile;
    @Bind(R.id.layout_print)
    LinearLayout layoutPrint;
    private LayoutInflater layoutInflater;
    /**
     * Key of the payment date view tapped last. The picker callback reads it to choose which row
     * receives the selected date.
     */
    private int choosedViewId;
    @Bind(R.id.memo)
    EditText memo;//留言
    /**
     * Taken from the launching intent and passed to Long.parseLong in getData, so it must hold a
     * decimal number.
     */
    private String orderId;
    @Bind(R.id.name)
    EditText name;
    /**
     * A single grey span used to colour the label prefix of each product-summary line built in
     * setData.
     */
    private ForegroundColorSpan titleSpan;
    /**
     * One date picker shared by all payment rows. Its callback is replaced on every tap so the
     * date lands in the tapped row.
     */
    private TimePickerView time;
    @Bind(R.id.pay_count)
    TextView payCount;
    @Bind(R.id.pay_layout)
    LinearLayout payTimesLayout;
    /**
     * Number of payment rows currently shown, either 1 or 2. orderConfirm reads exactly this many
     * time and amount keys from payviews.
     */
    private int payTimes = 1;
    @Bind(R.id.pay_company_name)
    EditText payCompanyName;
    private SparseArray<EditText> edits;
    /**
     * Each address text view carries the chosen address id as a tag under the R.id.text key.
     * getIds treats a row without that tag as not yet chosen.
     */
    private SparseArray<TextView> views;
    /**
     * Order quantity from the detail reply, stored as text. orderConfirm sends it when not every
     * address row has its own quantity.
     */
    private String num;
    /**
     * Most recent address, from either the default lookup or the picker. Rows created afterwards
     * copy its text but not its id tag, so those rows still count as unchosen in getIds.
     */
    private Address address;
    private View.OnClickListener addressClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The request code is the tapped row's key, 1 to 5, so onActivityResult knows which
            // row to update.
            intent = new Intent(mContext, AddressListActivity.class);
            intent.putExtra("mode", true);
            startActivityForResult(intent, (int) v.getTag());
        }
    };
    /**
     * Base key for payment date views. With at most two rows, the date keys and the PAY_AMOUNT_KEY+i
     * amount keys never collide.
     */
    private final int PAY_TIME_KEY = 2250344;
    /**
     * Base key for payment amount views (PAY_AMOUNT_KEY+i), where i is the 0-based payment row.
     */
    private final int PAY_AMOUNT_KEY = 2232712;
    /**
     * Holds both payment views of every row, so its size is twice the row count: 2 for one row, 4
     * for two. The amount watcher relies on this count.
     */
    private HashMap<Integer, View> payviews;
    private View.OnClickListener payTimeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // For example, a tag of PAY_TIME_KEY+1 routes the chosen date to the second payment
            // row.
            choosedViewId = (int) v.getTag();
            time.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date) {
                    TextView textView = (TextView) payviews.get(choosedViewId);
                    // Dates are written as yyyy-MM-dd, the same pattern createPayLayout uses for
                    // its default date.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    textView.setText(sdf.format(date));
                }
            });
            time.show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confrm_order);
        // Must run before any bound field is touched; every line below it depends on those fields.
        ButterKnife.bind(this);
        edits = new SparseArray<>();
        views = new SparseArray<>();
        payviews = new HashMap<>();

        titleView.setText("确认订单");
        layoutInflater = LayoutInflater.from(mContext);
        titleSpan = new ForegroundColorSpan(Color.parseColor("#b3b3b3"));
        orderId = getIntent().getStringExtra("orderId");
        time = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        time.setCyclic(false);
        // The picker allows years from 2016 through fifty years after the current year.
        time.setRange(2016, Calendar.getInstance().get(Calendar.YEAR) + 50);
        // Passing 0 builds a single row of each kind, keyed 1 for the address and offset 0 for the
        // payment. These rows must exist before getAddress replies, because that reply fills the
        // first address row.
        createAddressLayout(0);
        createPayLayout(0);
        // Both requests are asynchronous and their replies may arrive in either order. Until
        // getData succeeds, num stays null.
        getData();
        getAddress();

        // These defaults differ from the prompt texts that orderConfirm rejects, so both checks
        // pass unless these texts change.
        deliveryMethod.setText("配送");
        packMethod.setText("装箱");

        // If the stored member JSON is empty or cannot be parsed, member is null or the call
        // throws. The exception is swallowed and the company field stays blank for the user to
        // fill in.
        try {
            String memberJson = SharePerferenceUtils.getIns(mContext).getString("member", "");
            Member member = new Gson().fromJson(memberJson, Member.class);
            if (!TextUtils.isEmpty(member.getCompany()))
                payCompanyName.setText(member.getCompany());
        } catch (Exception e) {

        }

    }

    @OnClick(R.id.delivery_method)
    void deliveryMethod() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.MyDialogStyle);
        builder.setTitle("请选择配送方式");
        final String[] options = {"自提", "配送", "委托托运"};
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped index into options, so the view shows exactly the chosen
                // label.
                deliveryMethod.setText(options[which]);
            }
        });
        builder.show();
    }

    @OnClick(R.id.pack_method)
    void packmethod() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.MyDialogStyle);
        builder.setTitle("请选择包装方式");
        final String[] options = {"装箱", "打包"};
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                packMethod.setText(options[which]);
            }
        });
        builder.show();
    }

    @OnClick(R.id.order_confirm)
    void orderConfirm() {
        if (TextUtils.isEmpty(name.getText().toString())) {
            ToastUtils.showToast(mContext, "请填写印件名称");
        } else if (deliveryMethod.getText().toString().equals("请选择配送方式")) {
            ToastUtils.showToast(mContext, "请选择配送方式");
        } else if (packMethod.getText().toString().equals("请选择包装方式")) {
            ToastUtils.showToast(mContext, "请选择包装方式");
        } else if (TextUtils.isEmpty(deliveryPeriod.getText().toString())) {
            ToastUtils.showToast(mContext, "请选择交货时间");
        } else if (getIds() == null) {
            ToastUtils.showToast(mContext, "请将收货地址选择完整");
        } else {
            String memoT = null;
            if (!TextUtils.isEmpty(memo.getText().toString()))
                memoT = memo.getText().toString();
            // The tag holds the row count set by createAddressLayout, for example 3 after the user
            // picks three deliveries.
            int count = (int) deliveryCount.getTag();
            String dePeriod = deliveryPeriod.getText().toString();
            String deMethod = deliveryMethod.getText().toString();
            String paMethod = packMethod.getText().toString();
            String paNum = packNum.getText().toString();
            String nameTxt = name.getText().toString();

            // Payment details are checked only once a payer company is present; otherwise the
            // final else branch asks for it.
            if (!TextUtils.isEmpty(payCompanyName.getText().toString())) {
                for (int i = 0; i < payTimes; i++) {
                    String payTime = ((TextView) payviews.get(PAY_TIME_KEY + i)).getText().toString();
                    if (TextUtils.isEmpty(payTime)) {
                        ToastUtils.showToast(mContext, "请输入第" + (i + 1) + "次付款时间");
                        return;
                    }
                    if (TextUtils.isEmpty(((EditText) payviews.get(PAY_AMOUNT_KEY + i)).getText().toString())) {
                        ToastUtils.showToast(mContext, "请输入第" + (i + 1) + "次付款金额");
                        return;
                    }
                }
                // Amounts are whole percentages. For example, 30 plus 70 gives 100 and passes,
                // while 60 plus 50 gives 110 and is rejected. A total below 100 is still accepted.
                int pay = 0;
                for (int i = 0; i < payTimes; i++) {
                    String amount = ((EditText) payviews.get(PAY_AMOUNT_KEY + i)).getText().toString();
                    pay += Integer.parseInt(amount);
                }
                if (pay > 100) {
                    ToastUtils.showToast(mContext, "金额不能超过100%");
                    return;
                }

                List<String> payTimeList = new ArrayList<>();
                List<String> payAmountList = new ArrayList<>();

                for (int i = 0, size = payTimes; i < size; i++) {
                    String payTime = ((TextView) payviews.get(PAY_TIME_KEY + i)).getText().toString();
                    payTimeList.add(payTime);
                    String amount = ((EditText) payviews.get(PAY_AMOUNT_KEY + i)).getText().toString();
                    payAmountList.add(amount);
                }
                // The quantity of each address row when all are filled, otherwise the order's num,
                // which stays null until getData has succeeded.
                List<String> rowNums = new ArrayList<>();
                for (int i = 1; i <= edits.size(); i++)
                    if (!TextUtils.isEmpty(edits.get(i).getText().toString())) rowNums.add(edits.get(i).getText().toString());
                // For example, two rows holding "500" and "" give one entry against two rows, so
                // the order's num is sent instead.
                String nums = rowNums.size() == edits.size() ? StringUtils.listToString(rowNums) : getNum();
                // Every row list is joined with StringUtils.listToString. getIds is called again
                // here and gives the same string the earlier check accepted.
                Call<ResultDO> call = PrintClient.getPrintAdapter()
                        .submitOrder(count, dePeriod, deMethod, paMethod, paNum, nameTxt, nums, getIds(), orderId, memoT,
                                payCompanyName.getText().toString(), payTimes, StringUtils.listToString(payTimeList), StringUtils.listToString(payAmountList));
                call.enqueue(new Callback<ResultDO>() {
                    @Override
                    public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                        // Replies are ignored once isFinish is set. A code of 0 opens the success
                        // screen and closes this one, and any other code shows the server's
                        // message.
                        if (response.body() != null && !isFinish) {
                            if (response.body().getCode() == 0) {
                                intent = new Intent(mContext, SubmitOrderSuccessActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtils.showToast(mContext, response.body().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultDO> call, Throwable t) {

                    }
                });
            } else {
                ToastUtils.showToast(mContext, "请输入付款单位名称");
            }
        }
    }

    @OnClick(R.id.pay_count)
    void payCount() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.MyDialogStyle);
        builder.setTitle("选择付款次数");
        final String[] options = {"1", "2"};
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Old rows and keys are dropped first, so payviews only ever contains keys for the
                // rows now shown.
                payTimesLayout.removeAllViews();
                payviews.clear();
                payTimes = Integer.parseInt(options[which]);
                payCount.setText(options[which] + "次");
                // which is 0 or 1, so this builds one or two rows. Unlike createPayLayout, the
                // date views start empty and must be picked.
                for (int i = 0; i < which + 1; i++) {
                    final RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.layout_pay_time, null);
                    View timeView = ButterKnife.findById(relativeLayout, R.id.pay_time);
                    EditText payAmount = ButterKnife.findById(relativeLayout, R.id.pay_amount);
                    TextView payRang = ButterKnife.findById(relativeLayout, R.id.pay_times);
                    // In the two-row case both amounts start at "100". The first row's watcher is
                    // attached only after its text is set, so this initial value does not trigger
                    // it.
                    if (which == 1) {
                        payAmount.setText("100");
                    }
                    payRang.setText("第" + (i + 1) + "次付款时间");
                    timeView.setTag(PAY_TIME_KEY + i);
                    timeView.setOnClickListener(payTimeClickListener);
                    if (i == 0) {
                        // Only the first amount gets a watcher, and it keeps the second amount at
                        // 100 minus the first. For example, typing 30 sets the second amount to
                        // 70.
                        payAmount.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                if (!TextUtils.isEmpty(editable.toString())) {
                                    // A size above 2 means both rows exist, because each row adds
                                    // two entries.
                                    if (payviews.size() > 2) {
                                        ((EditText) payviews.get(PAY_AMOUNT_KEY + 1)).setText(String.valueOf(100 - Integer.parseInt(editable.toString())));
                                    }
                                    // An entry above 100 resets the first amount to 100. That
                                    // setText fires the watcher again and sets the second amount
                                    // to 0, which is then set to "0" explicitly. Typing 150, for
                                    // example, ends at 100 and 0.
                                    if (Integer.parseInt(editable.toString()) > 100) {
                                        ((EditText) payviews.get(PAY_AMOUNT_KEY)).setText("100");
                                        if (payviews.size() > 2) {
                                            ((EditText) payviews.get(PAY_AMOUNT_KEY + 1)).setText("0");
                                        }
                                    }
                                }
                            }
                        });
                    }
                    payAmount.setTag(PAY_AMOUNT_KEY + i);
                    payviews.put(PAY_AMOUNT_KEY + i, payAmount);
                    payviews.put(PAY_TIME_KEY + i, timeView);
                    payTimesLayout.addView(relativeLayout);
                }
            }
        });
        builder.show();
    }

    @OnClick(R.id.delivery_count)
    void deliveryCount() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.MyDialogStyle);
        builder.setTitle("请选择交货次数");
        final String[] options = {"1", "2", "3", "4", "5"};
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clearing views and edits restarts the row keys at 1 and discards any address ids
                // chosen earlier, so every address must be picked again.
                addressLayout.removeAllViews();
                views.clear();
                edits.clear();
                createAddressLayout(which);
            }
        });
        builder.show();
    }

    /**
     * count is the 0-based dialog index, so count+1 rows are created with keys 1 through count+1.
     * For example, count 2 builds rows 1, 2 and 3 and leaves deliveryCount showing "3次" with tag
     * 3.
     */
    private void createAddressLayout(int count) {
        for (int i = 0; i < count + 1; i++) {
            RelativeLayout relativeLayout = (RelativeLayout) layoutInflater
                    .inflate(R.layout.item_confrm_address, null);
            TextView nameView = ButterKnife.findById(relativeLayout, R.id.name);
            TextView textView = ButterKnife.findById(relativeLayout, R.id.text);
            EditText numEdit = ButterKnife.findById(relativeLayout, R.id.num);
            nameView.setText("收货地址:");
            // This is rewritten on each pass, so only the last row's number remains, which equals
            // the total row count.
            deliveryCount.setText((i + 1) + "次");
            deliveryCount.setTag(i + 1);
            textView.setTag(i + 1);
            // The text is pre-filled from the last known address, but no id tag is set. The row
            // must still be chosen through the address screen before getIds accepts it.
            if (address != null)
                textView.setText(String.format("%s%s%s%s%s%s%s%s", address.getName(),
                        "\t\t", address.getMobile(), "\n", address.getProvinceName(), address.getCityName(), address.getDistrictName(), address.getAddress()));
            views.put(i + 1, textView);
            edits.put(i + 1, numEdit);
            textView.setOnClickListener(addressClickListener);
            addressLayout.addView(relativeLayout);
        }
    }

    /**
     * Called only from onCreate with 0. It fills payviews without clearing it and gives each row
     * today's date and an amount of 100, so one default row passes the payment checks.
     */
    private void createPayLayout(int count) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        payTimesLayout.removeAllViews();
        payCount.setText((count + 1) + "次");
        for (int i = 0; i < count + 1; i++) {
            RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.layout_pay_time, null);
            TextView timeView = ButterKnife.findById(relativeLayout, R.id.pay_time);
            EditText payAmount = ButterKnife.findById(relativeLayout, R.id.pay_amount);
            TextView payRang = ButterKnife.findById(relativeLayout, R.id.pay_times);
            timeView.setText(sdf.format(calendar.getTime()));
            payRang.setText("第" + (i + 1) + "次付款时间");
            payAmount.setText("100");
            timeView.setTag(PAY_TIME_KEY + i);
            timeView.setOnClickListener(payTimeClickListener);
            payAmount.setTag(PAY_AMOUNT_KEY + i);
            payviews.put(PAY_AMOUNT_KEY + i, payAmount);
            payviews.put(PAY_TIME_KEY + i, timeView);
            payTimesLayout.addView(relativeLayout);
        }
    }

    @OnClick(R.id.delivery_period)
    void deliveryPeriod() {
        Calendar calendar = Calendar.getInstance();
        // Hides the soft keyboard before the picker opens, so the picker is not covered.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(deliveryPeriod.getWindowToken(), 0);
        // A fresh picker is made on each tap rather than reusing the shared one, so the payment
        // rows' callback is never disturbed.
        TimePickerView time = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        time.setCyclic(false);
        time.setRange(2016, calendar.get(Calendar.YEAR) + 50);
        time.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                deliveryPeriod.setText(sdf.format(date));
            }
        });
        time.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is the row key carried in the address view's tag. The chosen address both
        // fills that row and becomes the pre-fill for rows created later.
        if (resultCode == RESULT_OK) {
            address = (Address) data.getSerializableExtra("address");
            views.get(requestCode).setTag(R.id.text, String.valueOf(address.getId()));
            views.get(requestCode)
                    .setText(String.format("%s%s%s%s%s%s%s%s", address.getName(),
                            "\t\t", address.getMobile(), "\n", address.getProvinceName(), address.getCityName(), address.getDistrictName(), address.getAddress()));
        }
    }

    /**
     * Joins the id tags of rows 1..n in key order with commas. For example, ids 12 and 7 give
     * "12,7". It returns null as soon as any row has no id, and "" when there are no rows.
     */
    private String getIds() {
        String ids = "";
        for (int i = 0; i < views.size(); i++) {
            // This relies on the keys being exactly 1 through size with no gaps, which holds
            // because rows are only ever created in a full run starting at 1.
            String id = (String) views.get(i + 1).getTag(R.id.text);
            if (id == null) {
                ids = null;
                break;
            }

            if (ids.equals(""))
                ids = "" + id;
            else
                ids = String.format("%s%s%s", ids, ",", id);
        }
        return ids;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    private void getData() {
        Call<ResultDO<OrderDetail>> call = PrintClient.getPrintAdapter()
                .orderDetail(Long.parseLong(orderId));
        call.enqueue(new Callback<ResultDO<OrderDetail>>() {
            @Override
            public void onResponse(Call<ResultDO<OrderDetail>> call, Response<ResultDO<OrderDetail>> response) {
                if (response.body() != null && !isFinish) {
                    if (response.body().getCode() == 0 && response.body().getResult() != null) {
                        OrderDetail orderDetail = response.body().getResult();
                        setData(orderDetail);
                        // num is set only after a successful reply with a result. On any other
                        // outcome it stays null for orderConfirm's fallback.
                        setNum(String.valueOf(orderDetail.getNum()));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO<OrderDetail>> call, Throwable t) {

            }
        });
    }

    private void getAddress() {
        Call<ResultDO<Address>> call = PrintClient.getPrintAdapter()
                .getMemberDefaultAddress(SharePerferenceUtils.getIns(mContext).getLong("MEMBERID", -1L));
        call.enqueue(new Callback<ResultDO<Address>>() {
            @Override
            public void onResponse(Call<ResultDO<Address>> call, Response<ResultDO<Address>> response) {
                if (response.body() != null && !isFinish) {
                    if (response.body().getCode() == 0 && response.body().getResult() != null) {
                        address = response.body().getResult();
                        if (views.size() > 0) {
                            // keyAt(0) is the lowest key, normally row 1. Unlike the pre-fill in
                            // createAddressLayout, this sets the id tag, so the default address
                            // counts as chosen.
                            views.get(views.keyAt(0)).setTag(R.id.text, String.valueOf(address.getId()));
                            views.get(views.keyAt(0)).setText(String.format("%s%s%s%s%s%s%s%s", address.getName(),
                                    "\t\t", address.getMobile(), "\n",
                                    address.getProvinceName(), address.getCityName(), address.getDistrictName(),
                                    TextUtils.isEmpty(address.getAddress()) ? "" : address.getAddress()));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO<Address>> call, Throwable t) {

            }
        });
    }

    /**
     * Fills the read-only summary. Each line hides its view when the value is empty, but the
     * formatted text is still set.
     */
    private void setData(OrderDetail item) {
        printName.setVisibility(View.GONE);

        if (TextUtils.isEmpty(item.getProductType()))
            printType.setVisibility(View.GONE);
        String formatStr = mContext.getString(R.string.product_type);
        String text = String.format(formatStr, item.getProductType());
        SpannableStringBuilder typeBuilder = new SpannableStringBuilder(text);
        // Greys characters 0 to 3 of the formatted text as the label. The text must be at least
        // four characters long, or setSpan throws.
        typeBuilder.setSpan(titleSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        printType.setText(typeBuilder);

        if (TextUtils.isEmpty(item.getBindingMethod()))
            packType.setVisibility(View.GONE);
        formatStr = mContext.getString(R.string.pack_type);
        text = String.format(formatStr, item.getBindingMethod());
        SpannableStringBuilder packTypeBuilder = new SpannableStringBuilder(text);
        packTypeBuilder.setSpan(titleSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        packType.setText(packTypeBuilder);

        if (TextUtils.isEmpty(item.getProductSize()))
            productSize.setVisibility(View.GONE);
        formatStr = mContext.getString(R.string.product_size);
        text = String.format(formatStr, item.getProductSize());
        SpannableStringBuilder sizeBuilder = new SpannableStringBuilder(text);
        sizeBuilder.setSpan(titleSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        productSize.setText(sizeBuilder);

        if (item.getNum() == 0)
            printNum.setVisibility(View.GONE);
        formatStr = mContext.getString(R.string.prdocut_num);
        text = String.format(formatStr, item.getNum());
        SpannableStringBuilder numBuilder = new SpannableStringBuilder(text);
        numBuilder.setSpan(titleSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        printNum.setText(numBuilder);

        // An empty sample value is replaced before formatting, so this line is always shown.
        if (TextUtils.isEmpty(item.getSampleManuscript()))
            item.setSampleManuscript("无");
        formatStr = mContext.getString(R.string.sample_manuscript);
        text = String.format(formatStr, item.getSampleManuscript());
        SpannableStringBuilder manuscriptBuilder = new SpannableStringBuilder(text);
        // Only two characters are greyed here, unlike the four used on most other lines.
        manuscriptBuilder.setSpan(titleSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sampleManuscript.setText(manuscriptBuilder);

        askPrice.setText(String.format("询价: %s", item.getPrice()));

        printPerson.setText(String.format("%s%s", "业务员:", item.getAgentName()));
        printMobile.setText(String.format("%s%s", "电话:", item.getAgentMobile()));

        // One summary block is inflated per part and appended to layoutPrint. Type 1 and type 2
        // pick their own summary string, and every other type uses summary3.
        if (item.getInnerParams() != null) {
            for (OrderDetailBean bean : item.getInnerParams()) {
                RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.layout_print, null);
                TextView summary = ButterKnife.findById(relativeLayout, R.id.summary);
                TextView spreadPages = ButterKnife.findById(relativeLayout, R.id.spread_pages);
                TextView colorNum = ButterKnife.findById(relativeLayout, R.id.color_num);
                TextView surfaceTreatment = ButterKnife.findById(relativeLayout, R.id.surface_treatment);
                TextView afterTheProcesses = ButterKnife.findById(relativeLayout, R.id.after_the_processes);
                formatStr = mContext.getString(bean.getType() == 1 ? R.string.summary1 : bean
                        .getType() == 2 ? R.string.summary2 : R.string.summary3);
                text = String.format(formatStr, bean.getSummary());
                SpannableStringBuilder summaryBuilder = new SpannableStringBuilder(text);
                summaryBuilder.setSpan(titleSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                summary.setText(summaryBuilder);

                // Spread pages apply only to type 2 and are shown only when the count is non-zero.
                // All other types hide the line.
                if (bean.getType() == 2) {
                    if (bean.getSpreadPages() == 0)
                        spreadPages.setVisibility(View.GONE);
                    else
                        spreadPages.setVisibility(View.VISIBLE);
                    formatStr = mContext.getString(R.string.spread_pages);
                    text = String.format(formatStr, bean.getSpreadPages());
                    SpannableStringBuilder spreadBuilder = new SpannableStringBuilder(text);
                    spreadBuilder.setSpan(titleSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spreadPages.setText(spreadBuilder);
                } else {
                    spreadPages.setVisibility(View.GONE);
                }

                if (TextUtils.isEmpty(bean.getColorNum())) {
                    colorNum.setVisibility(View.GONE);
                }
                formatStr = mContext.getString(R.string.product_color);
                text = String.format(formatStr, bean.getColorNum());
                SpannableStringBuilder colorBuilder = new SpannableStringBuilder(text);
                colorBuilder.setSpan(titleSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                colorNum.setText(colorBuilder);

                // trim() is called before the emptiness check, so a null surface treatment throws
                // here, and a value made only of spaces hides the line.
                if (TextUtils.isEmpty(bean.getSurfaceTreatment().trim())) {
                    surfaceTreatment.setVisibility(View.GONE);
                }
                formatStr = mContext.getString(R.string.surface_treatment);
                text = String.format(formatStr, bean.getSurfaceTreatment());
                SpannableStringBuilder surfaceBuilder = new SpannableStringBuilder(text);
                surfaceBuilder.setSpan(titleSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                surfaceTreatment.setText(surfaceBuilder);

                if (bean.getAfterTheProcesses() == null || bean.getAfterTheProcesses().length == 0)
                    afterTheProcesses.setVisibility(View.GONE);
                String processes = "";
                if (bean.getAfterTheProcesses() != null) {
                    // Joins the processes with the "、" separator. For example, three entries a, b
                    // and c give "a、b、c", and a single entry appears unchanged.
                    for (int i = 0; i < bean.getAfterTheProcesses().length; i++) {
                        String process = bean.getAfterTheProcesses()[i];
                        if (processes.equals(""))
                            processes = process;
                        else
                            processes = processes + "、" + process;
                    }
                }
                formatStr = mContext.getString(R.string.after_the_processes);
                text = String.format(formatStr, processes);
                SpannableStringBuilder processBuilder = new SpannableStringBuilder(text);
                processBuilder.setSpan(titleSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                afterTheProcesses.setText(processBuilder);
                layoutPrint.addView(relativeLayout);
            }
        }
    }
}
