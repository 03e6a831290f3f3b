/*
 * Shows one work order, loaded by id, with header text and six stage lists, and lets the user move
 * each stage item forward. onCreate reads the id and prepares format strings, then getOrderDetail
 * fetches the order; on success setData fills the header and builds the adapters. Row buttons in
 * the adapters call back into onClick. onClick sends a status change through updateWorkOrderStatus
 * or opens a screen for input, and onActivityResult turns that input into another status update.
 * Every successful response replaces workOrderDetail, rewrites the header and refills the shared
 * item lists in place.
 */
package com.valrerel.print.universal.ui.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.widgets.NoScrollListview;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.member.utils.SharePerferenceUtils;
import com.valrerel.print.universal.BaseApp;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.adapter.WorkOrderAfterProcessAdapter;
import com.valrerel.print.universal.adapter.WorkOrderFinishAdapter;
import com.valrerel.print.universal.adapter.WorkOrderPaperCuttingAdapter;
import com.valrerel.print.universal.adapter.WorkOrderPrintAdapter;
import com.valrerel.print.universal.adapter.WorkOrderPrintDepartmentAdapter;
import com.valrerel.print.universal.adapter.WorkOrderSemiFinishedAdapter;
import com.valrerel.print.universal.entity.WorkOrderDetail;
import com.valrerel.print.universal.net.PrintClient;
import com.valrerel.print.universal.ui.common.DialogActivity;
import com.valrerel.print.universal.ui.order.ContractConfirmActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 工单详情页面
 */
public class WorkOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Six list views, one per stage. The header buttons show or hide each one, and initAdapters
     * gives each its adapter.
     */
    @Bind(R.id.print_list_view)
    NoScrollListview printListView;
    @Bind(R.id.cut_list_view)
    NoScrollListview cutListView;
    @Bind(R.id.print_depart_list_view)
    NoScrollListview printDepartListView;
    @Bind(R.id.print_panel_list_view)
    NoScrollListview printPanelListView;
    @Bind(R.id.print_after_list_view)
    NoScrollListview printAfterListView;
    @Bind(R.id.print_finish_list_view)
    NoScrollListview printFinishListView;
    /**
     * 客户名称
     */
    @Bind(R.id.company_name)
    TextView companyName;
    /**
     * 打印机id
     */
    @Bind(R.id.machine_id)
    TextView machineId;
    /**
     * 合同号
     */
    @Bind(R.id.contract_no)
    TextView contractNoTxt;
    /**
     * 时间
     */
    @Bind(R.id.date_time)
    TextView dateTime;
    /**
     * 印刷品名称
     */
    @Bind(R.id.print_name)
    TextView printName;
    /**
     * 产品尺寸
     */
    @Bind(R.id.print_size)
    TextView printSize;
    /**
     * 总页数
     */
    @Bind(R.id.page_no)
    TextView pageNoTxt;
    /**
     * 数量
     */
    @Bind(R.id.num)
    TextView num;
    /**
     * 样稿方式
     */
    @Bind(R.id.example)
    TextView exampleTxt;
    /**
     * 补充信息
     */
    @Bind(R.id.extra)
    TextView extraTxt;
    /**
     * 交货日期
     */
    @Bind(R.id.dul_date)
    TextView delDate;
    /**
     * 工单状态
     */
    @Bind(R.id.order_status)
    TextView orderStatusTxt;
    /**
     * Receives the fixed page title in onCreate.
     */
    @Bind(R.id.title_view)
    TextView titleView;
    /**
     * Each adapter is created once, on the first successful response. A non-null adapter tells
     * initAdapters to skip that stage and tells updateWorkOrderStatus to refresh it.
     */
    private WorkOrderPrintAdapter workOrderPrintAdapter;
    private WorkOrderPaperCuttingAdapter workOrderPaperCuttingAdapter;
    private WorkOrderPrintDepartmentAdapter workOrderPrintDepartmentAdapter;
    private WorkOrderSemiFinishedAdapter workOrderSemiFinishedAdapter;
    private WorkOrderAfterProcessAdapter workOrderAfterProcessAdapter;
    private WorkOrderFinishAdapter workOrderFinishAdapter;

    /**
     * Order id from the launching intent. It is sent with every detail and update request and
     * passed on to the requisition screen.
     */
    private String orderId;

    /**
     * The activity owns these lists and hands the same instances to the adapters. Refreshes
     * therefore clear and refill them instead of assigning new lists, so the adapters keep seeing
     * the current rows.
     */
    private List<WorkOrderDetail.PrintingPuzzleBean.DetailsBean> printItems = new ArrayList<>();
    private List<WorkOrderDetail.PaperCuttingDepartmentBean.DetailDtosBean> cutItems = new ArrayList<>();
    private List<WorkOrderDetail.PrintingDepartmentBean.DetailDtosBean> printDepartItems = new ArrayList<>();
    private List<WorkOrderDetail.SemiFinishedQualityBean.DetailDtosBean> semiFinishedItems = new ArrayList<>();
    private List<WorkOrderDetail.AfterTheProcessBean.DetailDtosBean> afterItems = new ArrayList<>();
    private List<WorkOrderDetail.FinishedQualityBean.DetailDtosBean> finishItems = new ArrayList<>();
    /**
     * Latest order from the server, null until the first successful response. The methods that
     * open other screens check it or assume rows already exist.
     */
    private WorkOrderDetail workOrderDetail;
    /**
     * 用户类型
     */
    private String userType;

    /**
     * Format patterns with a %1$s slot, filled in setData. Two are fixed text and the rest come
     * from string resources in onCreate.
     */
    private String status;
    private String contractNo;
    private String productSize;
    private String name;
    private String pNo;
    private String dulDate;
    private String example;
    private String extra;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_order_detail);
        // Binding must happen after setContentView and before titleView is used on the next line.
        // Otherwise the field is still null.
        ButterKnife.bind(this);
        titleView.setText("工单详情");
        // If the intent has no "orderId" extra, this is null and the request is sent with a null
        // id.
        orderId = getIntent().getStringExtra("orderId");

        // Login type saved in preferences, or null if none is stored. Each adapter receives it in
        // initAdapters.
        userType = SharePerferenceUtils.getIns(mContext).getString("LOGIN_TYPE", null);

        // All patterns must be set before getOrderDetail, because setData formats with them when
        // the response arrives.
        status = "工单状态:%1$s";
        contractNo = "合同号:%1$s";
        productSize = mContext.getString(R.string.product_size);
        name = mContext.getString(R.string.print_name);
        pNo = mContext.getString(R.string.p_no);
        dulDate = mContext.getString(R.string.dul_date);
        example = mContext.getString(R.string.example);
        extra = mContext.getString(R.string.extras);

        // Starts the asynchronous load. The screen stays empty apart from its title until the
        // callback runs setData.
        getOrderDetail();
    }

    /**
     * Fills every header field from workOrderDetail, then builds the stage lists. Both
     * getOrderDetail and updateWorkOrderStatus call it after a response with code 0.
     */
    private void setData() {
        companyName.setText(workOrderDetail.getPayUnitName());
        contractNoTxt.setText(String.format(contractNo, workOrderDetail.getContractNo()));
        machineId.setText(workOrderDetail.getPrinter());
        // Keeps the first 11 characters of the contract time. The string must be at least that
        // long, or substring throws StringIndexOutOfBoundsException.
        dateTime.setText(workOrderDetail.getContractTime().substring(0, 11));
        printName.setText(String.format(name, workOrderDetail.getName()));
        printSize.setText(String.format(productSize, workOrderDetail.getProductSize()));
        pageNoTxt.setText(String.format(pNo, workOrderDetail.getPages()));
        // %1$d needs an integral value. A num of 500 gives "数量:500册".
        num.setText(String.format("数量:%1$d册", workOrderDetail.getNum()));
        exampleTxt.setText(String.format(example, workOrderDetail.getSampleManuscript()));
        extraTxt.setText(String.format(extra, workOrderDetail.getMemo()));
        delDate.setText(String.format(dulDate, workOrderDetail.getDeliveryTime()));

        String statusStr;
        // Maps the numeric status to a label. Codes 0 to 13 have their own labels, and any other
        // value, including a negative one, falls to the default "已完成". For example, 7 gives
        // "工单状态:印刷完成".
        switch (workOrderDetail.getStatus()) {
            case 0:
                statusStr = "未开始";
                break;
            case 1:
                statusStr = "印刷制版";
                break;
            case 2:
                statusStr = "印刷制版完成";
                break;
            case 3:
                statusStr = "切纸领料";
                break;
            case 4:
                statusStr = "切纸开始";
                break;
            case 5:
                statusStr = "切纸完成";
                break;
            case 6:
                statusStr = "印刷中";
                break;
            case 7:
                statusStr = "印刷完成";
                break;
            case 8:
                statusStr = "半成品质检";
                break;
            case 9:
                statusStr = "半成品质检完成";
                break;
            case 10:
                statusStr = "后道工艺 ";
                break;
            case 11:
                statusStr = "后道工艺完成";
                break;
            case 12:
                statusStr = "成品质检";
                break;
            case 13:
                statusStr = "成品质检完成";
                break;
            default:
                statusStr = "已完成";
                break;
        }
        orderStatusTxt.setText(String.format(status, statusStr));

        // Passes the status from this response. After the first build initAdapters changes
        // nothing, so later calls from updateWorkOrderStatus leave the adapters' constructor
        // status as it was first set.
        initAdapters(workOrderDetail.getStatus());
    }

    /**
     * Creates each of the six stage adapters only if its field is still null. It copies the
     * matching detail list into the owned list, attaches the adapter to its list view, and hands
     * it the user type and this activity as click listener. Each getter chain must return non-null
     * lists here, or addAll throws.
     */
    private void initAdapters(int status) {
        if (workOrderPrintAdapter == null) {
            printItems.addAll(workOrderDetail.getPrintingPuzzle().getDetails());
            workOrderPrintAdapter = new WorkOrderPrintAdapter(mContext, status, printItems, R.layout.layout_work_order_print_item);
            printListView.setAdapter(workOrderPrintAdapter);
            workOrderPrintAdapter.setUserType(userType);
            // Registering this activity routes the adapter's row buttons to onClick. The row's id
            // or bean is expected in the view's tag.
            workOrderPrintAdapter.setOnClickListener(this);
        }

        if (workOrderPaperCuttingAdapter == null) {
            cutItems.addAll(workOrderDetail.getPaperCuttingDepartment().getDetailDtos());
            workOrderPaperCuttingAdapter = new WorkOrderPaperCuttingAdapter(mContext, status, cutItems, R.layout.layout_work_order_cut_item);
            cutListView.setAdapter(workOrderPaperCuttingAdapter);
            workOrderPaperCuttingAdapter.setUserType(userType);
            workOrderPaperCuttingAdapter.setOnClickListener(this);
        }

        if (workOrderPrintDepartmentAdapter == null) {
            printDepartItems.addAll(workOrderDetail.getPrintingDepartment().getDetailDtos());
            workOrderPrintDepartmentAdapter = new WorkOrderPrintDepartmentAdapter(mContext, status, printDepartItems, R.layout.layout_work_order_print2_item);
            printDepartListView.setAdapter(workOrderPrintDepartmentAdapter);
            workOrderPrintDepartmentAdapter.setUserType(userType);
            workOrderPrintDepartmentAdapter.setOnClickListener(this);
        }

        if (workOrderSemiFinishedAdapter == null) {
            semiFinishedItems.addAll(workOrderDetail.getSemiFinishedQuality().getDetailDtos());
            workOrderSemiFinishedAdapter = new WorkOrderSemiFinishedAdapter(mContext, status, semiFinishedItems, R.layout.layout_work_order_print_panel_item);
            printPanelListView.setAdapter(workOrderSemiFinishedAdapter);
            workOrderSemiFinishedAdapter.setUserType(userType);
            workOrderSemiFinishedAdapter.setOnClickListener(this);
        }

        if (workOrderAfterProcessAdapter == null) {
            afterItems.addAll(workOrderDetail.getAfterTheProcess().getDetailDtos());
            workOrderAfterProcessAdapter = new WorkOrderAfterProcessAdapter(mContext, status, afterItems, R.layout.layout_work_order_after_item);
            printAfterListView.setAdapter(workOrderAfterProcessAdapter);
            workOrderAfterProcessAdapter.setUserType(userType);
            workOrderAfterProcessAdapter.setOnClickListener(this);
        }

        if (workOrderFinishAdapter == null) {
            finishItems.addAll(workOrderDetail.getFinishedQuality().getDetailDtos());
            workOrderFinishAdapter = new WorkOrderFinishAdapter(mContext, status, finishItems, R.layout.layout_work_order_finish_item);
            printFinishListView.setAdapter(workOrderFinishAdapter);
            workOrderFinishAdapter.setUserType(userType);
            workOrderFinishAdapter.setOnClickListener(this);
        }
    }

    /**
     * 外发记录
     */
    @OnClick(R.id.send_record)
    void sendRecord() {
        // Before the detail has loaded there is no work order number, so the tap is ignored.
        if (workOrderDetail == null) {
            return;
        }
        // The send record screen gets the work order number, the requisition screen the id.
        intent = new Intent(mContext, OutSendRecordActivity.class);
        intent.putExtra("orderId", workOrderDetail.getWorkOrderNo());
        startActivity(intent);
    }

    @OnClick(R.id.get_record)
    void getRecord() {
        // Needs no loaded detail, because it sends orderId from the intent rather than a field of
        // workOrderDetail.
        intent = new Intent(mContext, RequisitionActivity.class);
        intent.putExtra("orderId", orderId);
        mContext.startActivity(intent);
    }

    @OnClick(R.id.print)
    void print() {
        // Only VISIBLE counts as shown. INVISIBLE and GONE both switch to VISIBLE, and the other
        // five toggles below follow the same rule.
        if (printListView.getVisibility() == View.VISIBLE) {
            printListView.setVisibility(View.GONE);
        } else {
            printListView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.cut_paper)
    void cutPaper() {
        if (cutListView.getVisibility() == View.VISIBLE) {
            cutListView.setVisibility(View.GONE);
        } else {
            cutListView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.print_depart)
    void printDepart() {
        if (printDepartListView.getVisibility() == View.VISIBLE) {
            printDepartListView.setVisibility(View.GONE);
        } else {
            printDepartListView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.print_panel)
    void value_check() {
        if (printPanelListView.getVisibility() == View.VISIBLE) {
            printPanelListView.setVisibility(View.GONE);
        } else {
            printPanelListView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.after_factory)
    void afterfactory() {
        if (printAfterListView.getVisibility() == View.VISIBLE) {
            printAfterListView.setVisibility(View.GONE);
        } else {
            printAfterListView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.product_val)
    void productVal() {
        if (printFinishListView.getVisibility() == View.VISIBLE) {
            printFinishListView.setVisibility(View.GONE);
        } else {
            printFinishListView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.item_view)
    void toContract() {
        if (workOrderDetail == null) {
            return;
        }
        intent = new Intent(mContext, ContractConfirmActivity.class);
        intent.putExtra("orderId", workOrderDetail.getEnquiryOrderId());
        intent.putExtra("type", false);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Handles row buttons from all six adapters. Most cases read an int id from the tag and
        // send a status update. The get, finish_count and three exchange cases instead open a
        // screen whose result comes back through onActivityResult.
        switch (v.getId()) {
            case R.id.start:
                // The tag must be a non-null Integer. A null tag fails on unboxing and any other
                // type throws ClassCastException.
                int startId = (int) v.getTag();
                // The second argument is the stage code and the third the action. Each
                // start/finish button pair here sends 1 for start and 2 for finish with the same
                // stage code, so start_cut and finish_cut send (2,1) and (2,2).
                updateWorkOrderStatus(startId, 3, 1, null, null, null
                        , null, null, null, null
                        , null, null, null);
                break;
            case R.id.start_print:
                int printId = (int) v.getTag();
                updateWorkOrderStatus(printId, 1, 1, null, null, null
                        , null, null, null, null
                        , null, null, null);
                break;
            case R.id.finish_print:
                int finishId = (int) v.getTag();
                updateWorkOrderStatus(finishId, 1, 2, null, null, null
                        , null, null, null, null
                        , null, null, null);
                break;
            case R.id.start_cut:
                int cutId = (int) v.getTag();
                updateWorkOrderStatus(cutId, 2, 1, null, null, null
                        , null, null, null, null
                        , null, null, null);
                break;
            case R.id.finish_cut:
                int finishCutId = (int) v.getTag();
                updateWorkOrderStatus(finishCutId, 2, 2, null, null, null
                        , null, null, null, null
                        , null, null, null);
                break;
            case R.id.start_process:
                int processId = (int) v.getTag();
                updateWorkOrderStatus(processId, 5, 1, null, null, null
                        , null, null, null, null
                        , null, null, null);
                break;
            case R.id.finish_process:
                int finishProcessId = (int) v.getTag();
                updateWorkOrderStatus(finishProcessId, 5, 2, null, null, null
                        , null, null, null, null
                        , null, null, null);
                break;
            case R.id.get:
                // Opens the requisition confirm screen with the row id and the order's work order
                // id. Its result returns with request code 0x222 and becomes a stage 2, action 3
                // update carrying the picked count.
                int getId = (int) v.getTag();
                intent = new Intent(mContext, RequisitionConfirmActivity.class);
                intent.putExtra("objId", getId);
                intent.putExtra("orderId", workOrderDetail.getWorkOrderId());
                startActivityForResult(intent, 0x222);
                break;
            case R.id.finish:
                int finishDepartId = (int) v.getTag();
                updateWorkOrderStatus(finishDepartId, 3, 2, null, null, null
                        , null, null, null, null
                        , null, null, null);
                break;
            case R.id.finish_count:
                int countId = (int) v.getTag();
                intent = new Intent(mContext, DialogActivity.class);
                intent.putExtra("objId", countId);
                intent.putExtra("type", 4);
                // The dialog opens with type 4, prefilled with the order quantity. It reports back
                // under 0x444 as two strings, which become a stage 6, action 6 update.
                intent.putExtra("text", String.valueOf(workOrderDetail.getNum()));
                startActivityForResult(intent, 0x444);
                break;
            case R.id.start_finish:
                int startFinishId = (int) v.getTag();
                updateWorkOrderStatus(startFinishId, 6, 1, null, null, null
                        , null, null, null, null
                        , null, null, null);
                break;
            case R.id.finish_finish:
                int finishFinishId = (int) v.getTag();
                updateWorkOrderStatus(finishFinishId, 6, 2, null, null, null
                        , null, null, null, null
                        , null, null, null);
                break;
            case R.id.start_check:
                int startCheckId = (int) v.getTag();
                updateWorkOrderStatus(startCheckId, 4, 1, null, null, null
                        , null, null, null, null
                        , null, null, null);
                break;
            case R.id.finish_check:
                int finishCheck = (int) v.getTag();
                updateWorkOrderStatus(finishCheck, 4, 2, null, null, null
                        , null, null, null, null
                        , null, null, null);
                break;

            case R.id.exchange:
                // Here the tag holds the whole row bean rather than an id. Both the bean and its
                // id go to UpNumberActivity. Types 1, 2 and 3 pair with request codes 0x666, 0x777
                // and 0x888, which send stage 3, 4 and 5 updates with action 5.
                WorkOrderDetail.PrintingDepartmentBean.DetailDtosBean item = (WorkOrderDetail.PrintingDepartmentBean.DetailDtosBean) v.getTag();
                intent = new Intent(mContext, UpNumberActivity.class);
                intent.putExtra("objId", item.getId());
                intent.putExtra("type", 1);
                intent.putExtra("item", item);
                startActivityForResult(intent, 0x666);
                break;
            case R.id.change_check:
                WorkOrderDetail.SemiFinishedQualityBean.DetailDtosBean semiItem = (WorkOrderDetail.SemiFinishedQualityBean.DetailDtosBean) v.getTag();
                intent = new Intent(mContext, UpNumberActivity.class);
                intent.putExtra("objId", semiItem.getId());
                intent.putExtra("type", 2);
                intent.putExtra("item", semiItem);
                startActivityForResult(intent, 0x777);
                break;
            case R.id.exchange_after:
                WorkOrderDetail.AfterTheProcessBean.DetailDtosBean afterItem = (WorkOrderDetail.AfterTheProcessBean.DetailDtosBean) v.getTag();
                intent = new Intent(mContext, UpNumberActivity.class);
                intent.putExtra("objId", afterItem.getId());
                intent.putExtra("type", 3);
                intent.putExtra("item", afterItem);
                startActivityForResult(intent, 0x888);
                break;
        }
    }

    private void getOrderDetail() {
        // The loading dialog is shown before the call and dismissed in both callbacks. Retrofit on
        // Android runs these callbacks on the main thread, so they can update views directly.
        showLoadingDialog(0);
        Call<ResultDO<WorkOrderDetail>> call = PrintClient.getPrintAdapter().workOrderDetail(orderId);
        call.enqueue(new Callback<ResultDO<WorkOrderDetail>>() {
            @Override
            public void onResponse(Call<ResultDO<WorkOrderDetail>> call, Response<ResultDO<WorkOrderDetail>> response) {
                dissMissDialog();
                ResultDO<WorkOrderDetail> resultDO = response.body();
                if (resultDO != null) {
                    // Only code 0 updates the screen. A null body or any other code closes the
                    // dialog and changes nothing, without a message.
                    if (resultDO.getCode() == 0) {
                        workOrderDetail = resultDO.getResult();
                        setData();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO<WorkOrderDetail>> call, Throwable t) {
                // A network failure just closes the dialog. workOrderDetail stays as it was, null
                // on the first load.
                dissMissDialog();
            }
        });
    }

    /**
     * Sends one stage change and applies the returned order. Callers pass null for the values
     * their action does not use; pickNum is an Integer so it can be null as well. For example,
     * finishing the cut stage calls (id, 2, 2) with every remaining value null.
     */
    private void updateWorkOrderStatus(int objId, Integer orderType, int status
            , String goodNum, String notGoodNum, String finishedNum, String unit
            , String deplaneNumber, String semiFinishedNumber, String deplaneNumbers
            , String packMethod, String packRequire, Integer pickNum) {
        showLoadingDialog(0);
        // The service call takes the member id from BaseApp between notGoodNum and finishedNum.
        // The order here therefore differs from this method's own parameter order.
        Call<ResultDO<WorkOrderDetail>> call = PrintClient.getPrintAdapter().updateOrderStatus(orderId
                , objId, orderType, status, goodNum, notGoodNum
                , BaseApp.getInstance().getMemberId(), finishedNum, unit
                , deplaneNumber, semiFinishedNumber, deplaneNumbers
                , packMethod, packRequire, pickNum);
        call.enqueue(new Callback<ResultDO<WorkOrderDetail>>() {
            @Override
            public void onResponse(Call<ResultDO<WorkOrderDetail>> call, Response<ResultDO<WorkOrderDetail>> response) {
                dissMissDialog();
                ResultDO<WorkOrderDetail> resultDO = response.body();
                if (resultDO != null) {
                    if (resultDO.getCode() == 0) {
                        workOrderDetail = resultDO.getResult();
                        // The update response has the same shape as the detail response, so the
                        // screen is rebuilt from it. If the first load had failed, setData builds
                        // the adapters here, and the refills below just repeat that content.
                        setData();

                        if (workOrderPrintAdapter != null) {
                            // The list is cleared and refilled in place, then the adapter is
                            // notified. A new list object would not reach the adapter, which holds
                            // the original instance.
                            printItems.clear();
                            printItems.addAll(workOrderDetail.getPrintingPuzzle().getDetails());
                            workOrderPrintAdapter.notifyDataSetChanged();
                        }

                        if (workOrderPaperCuttingAdapter != null) {
                            cutItems.clear();
                            cutItems.addAll(workOrderDetail.getPaperCuttingDepartment().getDetailDtos());
                            workOrderPaperCuttingAdapter.notifyDataSetChanged();
                        }

                        if (workOrderPrintDepartmentAdapter != null) {
                            printDepartItems.clear();
                            printDepartItems.addAll(workOrderDetail.getPrintingDepartment().getDetailDtos());
                            workOrderPrintDepartmentAdapter.notifyDataSetChanged();
                        }

                        if (workOrderSemiFinishedAdapter != null) {
                            semiFinishedItems.clear();
                            semiFinishedItems.addAll(workOrderDetail.getSemiFinishedQuality().getDetailDtos());
                            workOrderSemiFinishedAdapter.notifyDataSetChanged();
                        }

                        if (workOrderAfterProcessAdapter != null) {
                            afterItems.clear();
                            afterItems.addAll(workOrderDetail.getAfterTheProcess().getDetailDtos());
                            workOrderAfterProcessAdapter.notifyDataSetChanged();
                        }

                        if (workOrderFinishAdapter != null) {
                            finishItems.clear();
                            finishItems.addAll(workOrderDetail.getFinishedQuality().getDetailDtos());
                            workOrderFinishAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO<WorkOrderDetail>> call, Throwable t) {
                dissMissDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are used, and data is then read without a null check. A missing
        // int extra reads as 0 and a missing string extra as null, and these go to the server as
        // sent.
        if (resultCode == RESULT_OK) {
            String num;
            String unit;
            String goodNum;
            String notGoodNum;
            int id;
            switch (requestCode) {
                case 0x111:
                    //数量和单位
                    num = data.getStringExtra("num");
                    // Every case takes the row id from the "objId" extra that the launching intent
                    // or the returning screen placed there.
                    id = data.getIntExtra("objId", 0);
                    unit = data.getStringExtra("unit");
                    // Sends stage 3, action 4 with num as finishedNum and unit as unit. The other
                    // eleven values stay null.
                    updateWorkOrderStatus(id, 3, 4, null, null, num
                            , unit, null, null, null
                            , null, null, null);
                    break;
                case 0x222:
                    //切纸领料
                    id = data.getIntExtra("objId", 0);
                    // The picked count arrives as an int under "num" and goes in the last,
                    // pickNum, slot.
                    int pickNum = data.getIntExtra("num", 0);
                    updateWorkOrderStatus(id, 2, 3, null, null, null
                            , null, null, null, null
                            , null, null, pickNum);
                    break;
                case 0x333:
                    //半成品质检完成
                    goodNum = data.getStringExtra("good");
                    notGoodNum = data.getStringExtra("noGood");
                    id = data.getIntExtra("objId", 0);

                    // The good count is passed in the deplaneNumber slot and the bad count in
                    // notGoodNum, with stage 4, action 2.
                    updateWorkOrderStatus(id, 4, 2, null, notGoodNum, null
                            , null, goodNum, null, null
                            , null, null, null);
                    break;
                case 0x444:
                    //完成数量: the dialog's second field (type 4) is the packing requirement
                    goodNum = data.getStringExtra("good");
                    notGoodNum = data.getStringExtra("noGood");
                    id = data.getIntExtra("objId", 0);
                    updateWorkOrderStatus(id, 6, 6, goodNum, null, null
                            , null, null, null, null
                            , null, notGoodNum, null);
                    break;
                case 0x555:
                    //后道工艺完成
                    goodNum = data.getStringExtra("good");
                    notGoodNum = data.getStringExtra("noGood");
                    id = data.getIntExtra("objId", 0);
                    // The good and bad counts fill the deplaneNumber and semiFinishedNumber slots
                    // for stage 5, action 2.
                    updateWorkOrderStatus(id, 5, 2, null, null, null
                            , null, goodNum, notGoodNum, null
                            , null, null, null);
                    break;
                case 0x666://印刷部

                    id = data.getIntExtra("objId", 0);
                    num = data.getStringExtra("text");
                    // The three number-edit results differ only in stage code: 3, 4 and 5 for
                    // 0x666, 0x777 and 0x888. Each sends action 5, with the entered text as
                    // deplaneNumbers.
                    updateWorkOrderStatus(id, 3, 5, null, null, null
                            , null, null, null, num
                            , null, null, null);
                    break;
                case 0x777://半成品质检
                    id = data.getIntExtra("objId", 0);
                    num = data.getStringExtra("text");
                    updateWorkOrderStatus(id, 4, 5, null, null, null
                            , null, null, null, num
                            , null, null, null);
                    break;
                case 0x888://后道工艺
                    id = data.getIntExtra("objId", 0);
                    num = data.getStringExtra("text");
                    updateWorkOrderStatus(id, 5, 5, null, null, null
                            , null, null, null, num
                            , null, null, null);
                    break;
            }
        }
    }
}
