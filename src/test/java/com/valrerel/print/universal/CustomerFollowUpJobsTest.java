/*
 * Drives the customer's order screens under Robolectric against the stub server and checks two
 * things: what each screen shows, and how the stored order changes. Each test first builds an
 * order with order(status), which replays server endpoints until the order reaches that status. It
 * then opens a screen directly, or through MainActivity's order tab, and follows the intents that
 * screen starts. Waits use idleUntil and waitFor because server answers arrive asynchronously.
 * Assertions then read the same Store.Order object the screens changed through the server.
 */
package com.valrerel.print.universal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.google.gson.Gson;
import com.valrerel.common.imageselector.MultiImageSelectorActivity;
import com.valrerel.member.utils.SharePerferenceUtils;
import com.valrerel.print.universal.server.PrintServer;
import com.valrerel.print.universal.server.Store;
import com.valrerel.print.universal.ui.MapViewActivity;
import com.valrerel.print.universal.ui.order.CompanyActivity;
import com.valrerel.print.universal.ui.order.ContractConfirmActivity;
import com.valrerel.print.universal.ui.order.ContractConfirmedActivity;
import com.valrerel.print.universal.ui.order.OrderCommontActivity;
import com.valrerel.print.universal.ui.order.OrderDetailActivity;
import com.valrerel.print.universal.ui.order.OrderNumbersActivity;
import com.valrerel.print.universal.ui.order.PayConfirmActivity;
import com.valrerel.print.universal.ui.order.PayOrderActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Customer follow-up jobs C7-C13 (jobs.md §2.C) and PayConfirmActivity, against the stub server. */
public class CustomerFollowUpJobsTest extends AppTestBase {

    /**
     * Runs before each test, so every screen below opens with the customer logged in.
     */
    @Before
    public void customer() {
        login(CUSTOMER, "-1");
        // LoginActivity also keeps the member JSON; the order screens read the account from it.
        SharePerferenceUtils.getIns(RuntimeEnvironment.getApplication()).putString("member", new Gson().toJson(store().members.get(CUSTOMER)));
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void c7OrderDetailShowsTimelineAndDetailAndConfirmsReceipt() {
        // At status 20 the order has been paid once and both delivery steps have run. The detail
        // page should therefore show 30% of the 2000 price, which is 600.
        Store.Order o = order(20);
        MainActivity main = orders();
        ((View) waitFor(main, "确认送达").getParent().getParent()).performClick();
        OrderDetailActivity detail = follow(main, OrderDetailActivity.class);
        waitFor(detail, "待收货");
        assertTrue(detail.findViewById(R.id.tab1).isShown());
        // Waits for the order number because the detail fields fill in only after the server
        // answers.
        idleUntil(() -> o.orderNo.equals(text(detail.getWindow().getDecorView(), R.id.order_no)));
        assertEquals("已送印册:1000册", text(detail.getWindow().getDecorView(), R.id.has_send));
        assertEquals("¥ 600", text(detail.getWindow().getDecorView(), R.id.pay_amount));
        assertEquals("业务员:业务员张三", text(detail.getWindow().getDecorView(), R.id.print_person));
        assertNotNull(find(detail.getWindow().getDecorView(), "第2次付款"));
        assertTrue(detail.findViewById(R.id.express).isShown() && detail.findViewById(R.id.receive_confirm).isShown());

        click(detail, R.id.express);
        // Robolectric records the started intent instead of opening the map, so only the driver id
        // it carries is checked.
        assertEquals("7", shadowOf(detail).getNextStartedActivity().getStringExtra("driverIds"));
        click(detail, R.id.receive_confirm);
        // Confirming receipt hides the button and moves the stored order from 20 to 21.
        idleUntil(() -> !detail.findViewById(R.id.receive_confirm).isShown());
        assertEquals(21, o.status);
    }

    @Test
    public void c8ConfirmTheContractThenPayNow() {
        // Status 2 means the payment plan is set but the contract is not confirmed, so the list
        // offers contract confirmation.
        Store.Order o = order(2);
        MainActivity main = orders();
        waitFor(main, "确认合同").performClick();
        ContractConfirmedActivity password = follow(main, ContractConfirmedActivity.class);
        type(password, R.id.password, "123456");
        click(password, R.id.contract_confirm);
        // The password screen must finish before its next intent is followed; follow reads the
        // intent it started.
        idleUntil(password::isFinishing);
        ContractConfirmActivity contract = follow(password, ContractConfirmActivity.class);
        waitFor(contract, "第2次付款");
        assertEquals("示例文化传媒有限公司", text(contract.getWindow().getDecorView(), R.id.pay_company_name));
        click(contract, R.id.contract_confirm);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(dialog, "是否付款"));
        find(dialog, "立即付款").performClick();
        PayOrderActivity pay = follow(contract, PayOrderActivity.class);
        assertEquals("2000元", text(pay.getWindow().getDecorView(), R.id.price));
        // Confirming the contract moves the order from 2 to 3 and stamps a contract time, before
        // any payment is made.
        assertEquals(3, o.status);
        assertFalse(o.contractTime.isEmpty());
    }

    @Test
    public void c9PayByBankCard() {
        Store.Order o = order(3);
        MainActivity main = orders();
        waitFor(main, "付款").performClick();
        ContractConfirmedActivity password = follow(main, ContractConfirmedActivity.class);
        type(password, R.id.password, "123456");
        click(password, R.id.contract_confirm);
        idleUntil(password::isFinishing);
        // ready waits for the payment prefetch, without which the confirm button cannot proceed.
        PayOrderActivity pay = ready(follow(password, PayOrderActivity.class));
        assertEquals("2000元", text(pay.getWindow().getDecorView(), R.id.price));
        click(pay, R.id.card);
        type(pay, R.id.edit_text, "6222020000000001");
        click(pay, R.id.confirm);
        idleUntil(pay::isFinishing);
        assertEquals("提交成功", toast());
        assertEquals(5, o.status);
        // A bank-card payment records the first instalment, so payAmount becomes "30" from the
        // "30,70" plan and the status goes from 3 to 5.
        assertEquals("30", o.payAmount);
        // Type 3 is the type this file uses for bank-card payments; the company-account test
        // checks type 4.
        assertTrue(paid(o, 3, "6222020000000001"));
    }

    @Test
    public void c10TrackTheDeliveryOnTheMap() {
        order(19);
        // Stores a position for driver 7 first, so the map has a location to center on when it
        // opens.
        call("/mobile/deliveryOrder/saveDriverLocation", "driverId", "7", "latitude", "22.54", "longitude", "113.95");
        MainActivity main = orders();
        waitFor(main, "物流跟踪").performClick();
        MapViewActivity map = follow(main, MapViewActivity.class);
        BaiduMap baidu = ((MapView) map.findViewById(R.id.map_view)).getMap();
        // The center moves only after the location request answers, so the test waits on the exact
        // latitude before checking longitude and the single marker.
        idleUntil(() -> baidu.getCenter().latitude == 22.54);
        assertEquals(113.95, baidu.getCenter().longitude, 0);
        assertEquals(1, baidu.getOverlays().size());
        assertEquals(22.54, ((MarkerOptions) baidu.getOverlays().get(0)).getPosition().latitude, 0);
    }

    @Test
    public void c11DeliveryNumbers() {
        Store.Order o = order(19);
        MainActivity main = orders();
        waitFor(main, "查看单号").performClick();
        OrderNumbersActivity numbers = follow(main, OrderNumbersActivity.class);
        waitFor(numbers, "配送中");
        View root = numbers.getWindow().getDecorView();
        // The delivery number is "PS", the order number and "-1", the index of the order's single
        // delivery.
        assertEquals("送货单号:PS" + o.orderNo + "-1", text(root, R.id.order_no));
        assertEquals("司机:司机王师傅  13800000007", text(root, R.id.driver));
        assertEquals("数量:1000", text(root, R.id.num));
    }

    @Test
    public void c12ConfirmReceiptFromTheList() {
        Store.Order o = order(20);
        MainActivity main = orders();
        // Clicking the button itself confirms receipt in place; the row then offers a review.
        waitFor(main, "确认送达").performClick();
        waitFor(main, "评价");
        assertEquals(21, o.status);
    }

    @Test
    public void c13ReviewWithAPhoto() throws Exception {
        Store.Order o = order(21);
        MainActivity main = orders();
        waitFor(main, "评价").performClick();
        OrderCommontActivity review = follow(main, OrderCommontActivity.class);
        ((RatingBar) review.findViewById(R.id.ratingStar)).setRating(4);
        type(review, R.id.edit_text, "印刷清晰");
        review.findViewById(R.id.photo_add).performClick();
        Intent pick = shadowOf(review).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // A real 8×8 JPEG is written so the screen has a decodable file to show and upload.
        File photo = File.createTempFile("photo", ".jpg");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // Hands back the picker's result as MultiImageSelectorActivity would, with the photo path
        // under "select_result".
        shadowOf(review).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        RecyclerView grid = (RecyclerView) review.findViewById(R.id.recycler_view);
        // The grid reports two items once the one returned photo is in place.
        idleUntil(() -> grid.getAdapter().getItemCount() == 2);
        click(review, R.id.button);
        idleUntil(review::isFinishing);
        assertEquals("评价提交成功", toast());
        assertEquals(22, o.status);
        assertEquals("印刷清晰", o.comment.content);
        assertEquals(4, o.comment.score);
        // The stub server stores uploads under "/upload/", so the comment keeps the uploaded path,
        // not the local temp path.
        assertTrue(o.comment.images.get(0).endsWith("/upload/img1.jpg"));
    }

    @Test
    public void payConfirmStoresThePayerAndLeadsToPayment() {
        Store.Order o = order(3);
        // The order id goes in as a long here; PayOrderActivity later receives it as a string.
        Intent intent = new Intent().putExtra("orderId", Long.parseLong(o.enquiryOrderId));
        PayConfirmActivity confirm = launch(PayConfirmActivity.class, intent);
        waitFor(confirm, "2000元");
        assertEquals("2次数", text(confirm.getWindow().getDecorView(), R.id.pay_times_txt));
        type(confirm, R.id.pay_company_name, "示例付款单位");
        click(confirm, R.id.confirm);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(dialog, "是否现在去付款？"));
        find(dialog, "是").performClick();
        // Runs the dialog's click handler and the server answer queued on the main looper, so the
        // payment screen has been started before it is followed.
        shadowOf(Looper.getMainLooper()).idle();
        PayOrderActivity pay = follow(confirm, PayOrderActivity.class);
        assertEquals(o.enquiryOrderId, pay.getIntent().getStringExtra("orderId"));
        assertEquals("2000元", text(pay.getWindow().getDecorView(), R.id.price));
        // Saving the payer name also moves the order from 3 to 5.
        assertEquals("示例付款单位", o.payUnitName);
        assertEquals(5, o.status);
    }

    /** The detail answered with an error (here the order is briefly unknown): yes to pay tells so and stays. */
    @Test
    public void payConfirmWithoutItsDetailStaysOnYes() throws Exception {
        Store.Order o = order(3);
        // Removing the order makes the detail request fail while the screen opens.
        store().orders.remove(o.id);
        PayConfirmActivity confirm = launch(PayConfirmActivity.class, new Intent().putExtra("orderId", Long.parseLong(o.enquiryOrderId)));
        // The screen must finish its failed detail load before the order comes back. Otherwise it
        // would load normally and the "yes" branch would not be tested.
        awaitCalls();
        shadowOf(Looper.getMainLooper()).idle();
        // The order is restored so the payer submission that follows still reaches the server.
        store().orders.put(o.id, o);
        type(confirm, R.id.pay_company_name, "示例付款单位");
        click(confirm, R.id.confirm);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络不给力", toast());
        assertFalse(confirm.isFinishing());
        // The server side still advanced to 5, even though the screen stays and shows the network
        // error toast.
        assertEquals(5, o.status);
    }

    // ------------------------------------------------------------------ checks and branches

    /** The detail page alone (state true) and its pay button: password, then the payment screen of that order; none once paid in full. */
    @Test
    public void detailPageAloneAndItsPayButton() {
        // At status 5 one of two instalments is paid, so the page offers a pay button.
        Store.Order o = order(5);
        Intent intent = new Intent().putExtra("orderId", Long.parseLong(o.enquiryOrderId)).putExtra("state", true);
        OrderDetailActivity detail = launch(OrderDetailActivity.class, intent);
        waitFor(detail, "第2次付款");
        // With "state" true the page hides the tab and the delivery buttons it shows when opened
        // from the list.
        assertFalse(detail.findViewById(R.id.tab1).isShown());
        assertFalse(detail.findViewById(R.id.receive_confirm).isShown());
        assertFalse(detail.findViewById(R.id.express).isShown());
        click(detail, R.id.go_to_pay);
        ContractConfirmedActivity password = follow(detail, ContractConfirmedActivity.class);
        type(password, R.id.password, "123456");
        click(password, R.id.contract_confirm);
        idleUntil(password::isFinishing);
        PayOrderActivity pay = ready(follow(password, PayOrderActivity.class));
        assertEquals(o.enquiryOrderId, pay.getIntent().getStringExtra("orderId"));
        assertEquals("2000元", text(pay.getWindow().getDecorView(), R.id.price));

        // Pays the second instalment through the server directly. The next detail page then sees
        // 30 + 70 of 2000, so it shows 2000 and no pay button.
        call("/mobile/pay/prePay", "enquiryOrderId", o.enquiryOrderId, "type", "3", "account", "6222020000000000");
        OrderDetailActivity paidUp = launch(OrderDetailActivity.class, intent);
        waitFor(paidUp, "第2次付款");
        assertEquals("¥ 2000", text(paidUp.getWindow().getDecorView(), R.id.pay_amount));
        assertFalse(paidUp.findViewById(R.id.go_to_pay).isShown());
    }

    /** Alipay through the stand-in, which answers unpaid: the order stays unpaid. */
    @Test
    public void alipayUnpaidLeavesTheOrderUnpaid() {
        // Without the shadow below, the payment library answers unpaid, so payAmount stays "0" and
        // the status stays 3.
        Store.Order o = order(3);
        PayOrderActivity pay = pay(o);
        click(pay, R.id.confirm);
        idleUntil(() -> "支付失败".equals(toast()));
        assertFalse(pay.isFinishing());
        assertEquals(3, o.status);
        assertEquals("0", o.payAmount);
    }

    /** Alipay's success, answered by the test's shadow alone: the contract of the order opens. */
    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk.app")
    public void alipayPaidOpensTheContract() {
        // Only this test installs PaidPayTask, so only here does confirm see a paid result and
        // open the contract.
        PayOrderActivity pay = pay(order(3));
        click(pay, R.id.confirm);
        idleUntil(() -> "支付成功".equals(toast()));
        ContractConfirmActivity contract = follow(pay, ContractConfirmActivity.class);
        waitFor(contract, "第2次付款");
        assertTrue(text(contract.getWindow().getDecorView(), R.id.print_name).contains("企业画册"));
    }

    /** Alipay as it answers a paid order; only this test class uses it. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected String pay(String orderInfo) {
            // Echoes the request string into the result field, so the caller gets back what it
            // sent.
            return "resultStatus={9000};result={" + orderInfo + "};memo={}";
        }
    }

    /** What each screen checks before calling the server, and WeChat, which finds no app here. */
    @Test
    public void inputsAreCheckedAndWechatPaysNothing() {
        Store.Order o = order(3);
        ContractConfirmedActivity password = launch(ContractConfirmedActivity.class, new Intent().putExtra("orderId", Long.parseLong(o.enquiryOrderId)));
        // The password screen rejects an empty field without calling the server.
        click(password, R.id.contract_confirm);
        assertEquals("请输入密码", toast());
        PayOrderActivity pay = pay(o);
        click(pay, R.id.card);
        click(pay, R.id.confirm);
        assertEquals("请输入银行卡号", toast());
        click(pay, R.id.company);
        click(pay, R.id.confirm);
        assertEquals("请选择公司账户", toast());
        click(pay, R.id.wechat);
        // Waits until the store holds two payment records before pressing confirm with WeChat
        // chosen; the press then leaves the screen open and the status at 3.
        idleUntil(() -> store().payments.size() == 2);
        click(pay, R.id.confirm);
        assertFalse(pay.isFinishing());
        assertEquals(3, o.status);
        PayConfirmActivity confirm = launch(PayConfirmActivity.class, new Intent().putExtra("orderId", Long.parseLong(o.enquiryOrderId)));
        click(confirm, R.id.confirm);
        assertEquals("请输入付款单位名称", toast());
        OrderCommontActivity review = launch(OrderCommontActivity.class, new Intent().putExtra("orderId", o.enquiryOrderId));
        click(review, R.id.button);
        assertEquals("说点什么吧!", toast());
        // An empty driver list makes the map screen report failure at once.
        launch(MapViewActivity.class, new Intent().putExtra("driverIds", ""));
        assertEquals("获取失败", toast());
        // None of the rejected inputs reached an endpoint that changes the order, so it is still
        // at 3.
        assertEquals(3, o.status);
    }

    /** Company account picked in CompanyActivity; wrong password; a second contract confirmation; "later". */
    @Test
    public void companyAccountPasswordAndContractBranches() {
        Store.Order o = order(2);
        Intent withId = new Intent().putExtra("orderId", Long.parseLong(o.enquiryOrderId));
        ContractConfirmedActivity password = launch(ContractConfirmedActivity.class, withId);
        // A password other than the one the other tests accept fails verification and keeps the
        // screen open.
        type(password, R.id.password, "654321");
        click(password, R.id.contract_confirm);
        idleUntil(() -> "密码验证失败".equals(toast()));
        assertFalse(password.isFinishing());

        ContractConfirmActivity contract = launch(ContractConfirmActivity.class, withId);
        click(contract, R.id.contract_confirm);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        // Choosing "later" in the pay dialog closes the contract screen without opening payment.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "稍后再说").performClick();
        assertTrue(contract.isFinishing());
        ContractConfirmActivity again = launch(ContractConfirmActivity.class, withId);
        click(again, R.id.contract_confirm);
        // A second confirmation is answered as already confirmed, so the first press had confirmed
        // it.
        idleUntil(() -> "合同已确认".equals(toast()));

        PayOrderActivity pay = pay(o);
        click(pay, R.id.company);
        click(pay, R.id.company_view);
        // Robolectric only records the intent, so the test starts CompanyActivity itself with that
        // intent.
        Intent request = shadowOf(pay).getNextStartedActivity();
        CompanyActivity companies = launch(CompanyActivity.class, request);
        ((View) waitFor(companies, "44201530000052512345").getParent().getParent()).performClick();
        assertTrue(companies.isFinishing());
        // Hands CompanyActivity's result back to the payment screen as the platform would.
        shadowOf(pay).receiveResult(request, shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());
        assertEquals("44201530000052512345", text(pay.getWindow().getDecorView(), R.id.accont));
        click(pay, R.id.confirm);
        idleUntil(pay::isFinishing);
        assertEquals(5, o.status);
        // Type 4 is the type recorded for a company-account payment.
        assertTrue(paid(o, 4, "44201530000052512345"));
    }

    // ------------------------------------------------------------------ helpers

    private static Store store() {
        return PrintServer.store();
    }

    /** A new order of the customer, brought to the status through the endpoints (price 2000, paid 30% + 70%). */
    private static Store.Order order(int status) {
        // Every order starts as a new enquiry of 1000 copies. The rest of the method advances it
        // only as far as the status asks.
        Store.Order o = PrintServer.createEnquiry(CUSTOMER, "画册", "企业画册", 1000);
        String id = o.enquiryOrderId;
        Store.Address a = (Store.Address) call("/mobile/receiveAddress/save", "memberId", "100", "name", "张三", "mobile", "13900000000",
                "address", "科技园1号", "provinceId", "1", "cityId", "12", "districtId", "121");
        call("/mobile/enquiryOrder/submitOrder", "enquiryOrderId", id, "name", "企业画册", "deliveryPeriod", "2030-01-01", "deliveryMethod", "配送",
                "packMethod", "装箱", "payUnitName", "示例文化传媒有限公司", "deliveryCount", "1", "addressIds", "" + a.id, "payCount", "1", "times", "2030-01-01", "amounts", "100");
        // Sets the price 2000 and two instalments of 30 and 70 that the screens' amounts are
        // derived from.
        call("/mobile/enquiryOrder/setPayInformation", "enquiryOrderId", id, "price", "2000", "payCount", "2", "times", "2030-01-01,2030-02-01",
                "amounts", "30,70", "deliveryPeriod", "2030-03-01", "name", "张三", "mobile", "13900000000", "address", "深圳市南山区科技园1号", "deliveryNum", "1000");
        // Each threshold adds one more endpoint step. For example, order(5) confirms the contract
        // and pays once by card, and stops there.
        if (status >= 3) {
            call("/mobile/enquiryOrder/confirmContract", "enquiryOrderId", id);
        }
        if (status >= 5) {
            call("/mobile/pay/prePay", "enquiryOrderId", id, "type", "3", "account", "6222020000000000");
        }
        if (status >= 18) {
            Store.WorkOrder w = store().workOrders.get(Integer.valueOf(o.workOrderId));
            // The list order matches the "type" values 1 to 6 sent below, so section t - 1 is
            // updated as type t.
            List<List<Store.Row>> sections = Arrays.asList(w.printingPuzzle.details, w.paperCuttingDepartment.detailDtos, w.printingDepartment.detailDtos,
                    w.semiFinishedQuality.detailDtos, w.afterTheProcess.detailDtos, w.finishedQuality.detailDtos);
            for (int t = 1; t <= 6; t++) {
                for (Store.Row r : sections.get(t - 1)) {
                    // Each row is moved to step 1 and then to step 2.
                    for (String step : new String[]{"1", "2"}) {
                        call("/mobile/workOrder/updateStatus", "workOrderId", o.workOrderId, "type", "" + t, "status", step, "objId", "" + r.id, "userId", "3");
                    }
                }
            }
        }
        // Advances deliveries one step per status beyond 18. Status 19 runs step 1 only, while 20
        // and above run steps 1 and 2.
        for (int step = 1; step <= 2 && status >= 18 + step; step++) {
            // Sends each step for every delivery in the store.
            for (Store.Delivery d : store().deliveries.values()) {
                call("/mobile/deliveryOrder/delivery", "deliveryOrderId", "" + d.id, "status", "" + step);
            }
        }
        if (status >= 21) {
            call("/mobile/enquiryOrder/confirmGet", "enquiryOrderId", id);
        }
        // Fails early if the endpoints did not produce exactly the status asked for.
        assertEquals(status, o.status);
        return o;
    }

    /** MainActivity on its order page, as the customer opens it. */
    private static MainActivity orders() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tab2);
        return main;
    }

    /** PayOrderActivity as ContractConfirmedActivity opens it. */
    private static PayOrderActivity pay(Store.Order o) {
        // Passes the order id as a string and the contract price, as ContractConfirmedActivity
        // does.
        return ready(launch(PayOrderActivity.class, new Intent().putExtra("orderId", o.enquiryOrderId).putExtra("price", o.contractPrice)));
    }

    /** Waits for the Alipay prefetch that the screen makes on opening (its confirm needs it). */
    private static PayOrderActivity ready(PayOrderActivity pay) {
        // Reads the screen's private prepayResult by reflection and waits until it is set.
        idleUntil(() -> ReflectionHelpers.getField(pay, "prepayResult") != null);
        return pay;
    }

    /**
     * True if any stored payment of this order has the given type, is done, and used this account.
     * A null account on a payment never matches.
     */
    private static boolean paid(Store.Order o, int type, String account) {
        for (Store.Payment p : store().payments) {
            if (p.enquiryOrderId.equals(o.enquiryOrderId) && p.type == type && p.done && account.equals(p.account)) {
                return true;
            }
        }
        return false;
    }

    private static TextView waitFor(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        // Waits until the text is shown, then searches again so the caller gets that view.
        idleUntil(() -> find(root, text) != null);
        return find(root, text);
    }

    /** The shown view whose text is exactly this. */
    private static TextView find(View v, String text) {
        // Only views that are shown count, and only exact matches, so a hidden copy or a longer
        // label is skipped.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            // Searches depth-first, parent before children and children in order. The first match
            // wins, and null comes back when nothing matches.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
