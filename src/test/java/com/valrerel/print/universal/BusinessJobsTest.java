/*
 * Drives the business staff screens against the server replacement, checking both what the screens
 * show and the Store objects the server changed. business() logs the seeded business account in
 * through LoginActivity and follows it to BusinessMainActivity. tab() finds a list inside the
 * order fragment by each child fragment's "position" argument and waits until it holds a given
 * number of rows. Orders are prepared through call() and PrintServer.createEnquiry. Other helpers
 * cover what the paused looper or the WebView does not: laying out unseen pages, running the
 * pull-to-refresh handler directly, and calling the page's JavaScript interface as the H5 page
 * would.
 */
package com.valrerel.print.universal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.valrerel.print.universal.fragment.BusinessOrderFragment;
import com.valrerel.print.universal.server.PrintServer;
import com.valrerel.print.universal.server.Store;
import com.valrerel.print.universal.ui.WebViewActivity;
import com.valrerel.print.universal.ui.account.LoginActivity;
import com.valrerel.print.universal.ui.manage.BusinessMainActivity;
import com.valrerel.print.universal.ui.manage.CustomAskRecordActivity;
import com.valrerel.print.universal.ui.manage.CustomListActivity;
import com.valrerel.print.universal.ui.manage.InfoSettingActivity;
import com.valrerel.print.universal.ui.manage.OtherOrderDetailActivity;
import com.valrerel.print.universal.ui.mine.AddOrderMemberActivity;
import com.valrerel.print.universal.ui.mine.SalesmanListActivity;
import com.valrerel.print.universal.ui.order.AddOrderDialogActivity;
import com.valrerel.print.universal.ui.order.OrderDetailActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Business jobs (jobs.md §2.S): order tabs, other orders, salesman, pay info, detail, H5 edit, customers, order for a customer. */
public class BusinessJobsTest extends AppTestBase {
    /**
     * The server_url string, the prefix of every H5 page URL the tests expect to be loaded.
     */
    static final String URL = RuntimeEnvironment.getApplication().getString(R.string.server_url);

    /** The customer's enquiry, submitted as an order (status 1) as the customer's confirm screen sends it. */
    static Store.Order submitted(String name) {
        // An enquiry of the customer for 500 copies; the info setting screen later shows that
        // quantity.
        Store.Order o = PrintServer.createEnquiry(CUSTOMER, "画册", name, 500);
        Store.Address a = (Store.Address) call("/mobile/receiveAddress/save", "memberId", "100", "name", "王五", "mobile", "13900000000",
                "address", "科技园1号", "provinceId", "1", "cityId", "11", "districtId", "111");
        // Submits with one address and one installment of 100, both due on 2030-01-01. This leaves
        // the order at status 1, which the tests below expect before pay information is set.
        call("/mobile/enquiryOrder/submitOrder", "enquiryOrderId", o.enquiryOrderId, "name", name, "deliveryPeriod", "2030-01-01",
                "deliveryMethod", "配送", "packMethod", "装箱", "payUnitName", "示例公司", "deliveryCount", "1", "addressIds", String.valueOf(a.id),
                "payCount", "1", "times", "2030-01-01", "amounts", "100");
        return o;
    }

    /** The seeded business account logs in at the staff entrance. */
    static BusinessMainActivity business() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.manage_entrance);
        type(login, R.id.user_name, "13800000013");
        type(login, R.id.pwd, "123456");
        click(login, R.id.login_btn);
        // The login screen finishes only after the server's answer arrives, so the next started
        // screen exists once this holds.
        idleUntil(login::isFinishing);
        // follow() fails unless the started screen is BusinessMainActivity.
        return follow(login, BusinessMainActivity.class);
    }

    /** The list of the order tab with this "position" (-1: other orders), once it holds rows rows. */
    static RecyclerView tab(BusinessMainActivity main, int position, int rows) {
        // Searches every fragment of the main screen, then the order fragment's child pages;
        // positions 0, 1 and 8 are used for the pending, finished and all tabs, and -1 for other
        // orders.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof BusinessOrderFragment) {
                for (Fragment f : page.getChildFragmentManager().getFragments()) {
                    if (f.getArguments().getInt("position") == position) {
                        // list() waits until the adapter holds exactly rows items, so a count that
                        // never matches times out here.
                        return list(f.getView().findViewById(R.id.recycler_view), rows);
                    }
                }
            }
        }
        // Reached only when no order fragment has a page with that position.
        throw new AssertionError("no tab " + position);
    }

    static RecyclerView list(View view, int rows) {
        RecyclerView list = (RecyclerView) view;
        idleUntil(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    static View row(RecyclerView list, int i) {
        shadowOf(Looper.getMainLooper()).idle();
        // A ViewHolder is null when its row has no view; laying the list out tall gives every row
        // one.
        if (list.findViewHolderForAdapterPosition(i) == null) { // a page the pager has not laid out
            layOut(list);
        }
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static String shown(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pickDate(View field, int year, int month, int day) {
        tap(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in the picker, so January arrives as 0.
        picker.updateDate(year, month - 1, day);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static void chooseItem(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A pull on the list: the frame hands it to its PtrHandler (autoRefresh's scroller never ends on the paused looper). */
    static void pull(PtrFrameLayout frame) throws Exception {
        // The handler is private to PtrFrameLayout; calling its onRefreshBegin directly runs the
        // same reload as a finished pull.
        Field handler = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        handler.setAccessible(true);
        ((PtrHandler) handler.get(frame)).onRefreshBegin(frame);
    }

    static WebView web(WebViewActivity a) {
        return (WebView) a.findViewById(R.id.web_view);
    }

    /** What the H5 page does last: it calls getYangGao.getData(enquiryOrderId). */
    static void bridge(WebViewActivity a, String enquiryOrderId) throws Exception {
        // Looks up the object the activity registered under the name getYangGao.
        Object js = shadowOf(web(a)).getJavascriptInterface("getYangGao");
        Method getData = js.getClass().getMethod("getData", String.class);
        // setAccessible lets the method be invoked even if the interface's class is not public.
        getData.setAccessible(true);
        getData.invoke(js, enquiryOrderId);
        // Runs what getData posted to the main looper, such as finishing the page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String fetch(String url) throws Exception {
        // The \A delimiter makes the whole body one token; an empty body makes next() throw
        // NoSuchElementException.
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void s1OrderTabsCarryCountsAndListTheirOrders() {
        // A stays submitted (pending); B gets pay information, which moves it to finished; the
        // third enquiry is never submitted and must be counted in no tab.
        submitted("宣传册A");
        Store.Order handled = submitted("宣传册B");
        call("/mobile/enquiryOrder/setPayInformation", "enquiryOrderId", handled.enquiryOrderId, "price", "900", "payCount", "1",
                "times", "2030-01-01", "amounts", "100", "deliveryPeriod", "2030-02-01", "name", "王五", "mobile", "13900000000",
                "address", "科技园1号", "deliveryNum", "500");
        PrintServer.createEnquiry(CUSTOMER, "单页", "未提交的询价", 100);
        BusinessMainActivity main = business();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tab_layout);
        // Tab titles carry counts only once the server's answer arrives, so the wait is on the
        // last tab.
        idleUntil(() -> "全部(3)".equals(String.valueOf(tabs.getTabAt(3).getText()))); // with the seeded order (paid, status 5)
        assertEquals("其他订单", tabs.getTabAt(0).getText());
        assertEquals("待处理(1)", tabs.getTabAt(1).getText());
        assertEquals("已完成(2)", tabs.getTabAt(2).getText());

        // Position 0 is the pending tab's list, holding only A.
        View waiting = row(tab(main, 0, 1), 0);
        assertEquals("印件名称：宣传册A", text(waiting, R.id.print_name));
        assertEquals("未处理", text(waiting, R.id.status));
        assertEquals("示例公司", text(waiting, R.id.name));
        assertEquals("产品类型：画册", text(waiting, R.id.product_type));
        assertEquals("13800000000", text(waiting, R.id.mobile));
        assertEquals("业务员:业务员张三", text(waiting, R.id.print_person));
        // Position 1 lists finished orders: B, then the seeded order.
        RecyclerView finished = tab(main, 1, 2); // as many rows as 已完成(2) counts
        View done = row(finished, 0);
        assertEquals("印件名称：宣传册B", text(done, R.id.print_name));
        assertEquals("已处理", text(done, R.id.status));
        assertEquals("印件名称：产品宣传画册", text(row(finished, 1), R.id.print_name));
        // Position 8 lists every submitted order, newest first.
        RecyclerView all = tab(main, 8, 3);
        assertEquals("印件名称：宣传册B", text(row(all, 0), R.id.print_name));
        assertEquals("印件名称：宣传册A", text(row(all, 1), R.id.print_name));
        assertEquals("印件名称：产品宣传画册", text(row(all, 2), R.id.print_name));
    }

    @Test
    public void s2OtherOrderIsSavedListedAndOpened() {
        // The dialog receives the customer's id in the "id" extra.
        AddOrderDialogActivity dialog = launch(AddOrderDialogActivity.class, new Intent().putExtra("id", CUSTOMER));
        type(dialog, R.id.num, "名片两盒，下周取");
        click(dialog, R.id.confirm_action);
        // The dialog finishes only after the server has stored the text.
        idleUntil(dialog::isFinishing);
        // The first other order in the store is the one just saved.
        Store.Other saved = PrintServer.store().others.get(0);
        assertEquals(CUSTOMER, saved.memberId);
        assertEquals("名片两盒，下周取", saved.text);

        BusinessMainActivity main = business();
        // Position -1 is the other orders list.
        View row = row(tab(main, -1, 1), 0);
        assertEquals("测试客户", text(row, R.id.name));
        assertEquals("名片两盒，下周取", text(row, R.id.desc));
        tap(row);
        // The row's click starts the detail screen through the main activity, so it is followed
        // from main.
        OtherOrderDetailActivity detail = follow(main, OtherOrderDetailActivity.class);
        assertEquals("测试客户", shown(detail, R.id.name));
        assertEquals("13800000000", shown(detail, R.id.mobile));
        assertEquals("名片两盒，下周取", shown(detail, R.id.desc));
        assertEquals(saved.time, shown(detail, R.id.time));
    }

    @Test
    public void s3ChosenSalesmanBecomesTheOrdersAgent() {
        Store.Order order = submitted("宣传册A");
        BusinessMainActivity main = business();
        // The update button of the pending row opens the salesman list.
        tap(row(tab(main, 0, 1), 0).findViewById(R.id.update));
        SalesmanListActivity salesmen = follow(main, SalesmanListActivity.class);
        // The third of three salesmen.
        View li = row(list(salesmen.findViewById(R.id.recycler_view), 3), 2);
        assertEquals("业务员李四", text(li, R.id.name));
        tap(li);
        idleUntil(salesmen::isFinishing);
        assertEquals("设置成功", toast());
        // The Store order object itself now carries salesman 22 as its agent.
        assertEquals(Long.valueOf(22), order.agentId);

        // Hands RESULT_OK back to the main screen as the closing salesman list would, so the
        // pending tab reloads.
        shadowOf(main).receiveResult(salesmen.getIntent(), Activity.RESULT_OK, null);
        idleUntil(() -> text(row(tab(main, 0, 1), 0), R.id.print_person).equals("业务员:业务员李四"));
        assertEquals("电话:13800000022", text(row(tab(main, 0, 1), 0), R.id.print_mobile));
    }

    @Test
    public void s4InfoSettingStoresPriceScheduleAndReceiver() {
        Store.Order order = submitted("宣传册A");
        BusinessMainActivity main = business();
        tap(row(tab(main, 0, 1), 0).findViewById(R.id.order_set));
        InfoSettingActivity info = follow(main, InfoSettingActivity.class);
        // The form is filled from the server; waiting on the quantity ensures the answer has
        // arrived.
        idleUntil(() -> shown(info, R.id.num).equals("500"));
        assertEquals(order.contractPrice, shown(info, R.id.price));
        assertEquals("2030-01-01", shown(info, R.id.offer_date));
        assertEquals("1次", shown(info, R.id.pay_count));
        assertEquals("测试客户", shown(info, R.id.name));
        assertEquals("广东省广州市天河区科技园1号", shown(info, R.id.address));

        type(info, R.id.price, "8800");
        click(info, R.id.pay_time);
        // The second count choice gives two installments, each with its own amount and date row.
        chooseItem(1);
        ViewGroup rows = (ViewGroup) info.findViewById(R.id.pay_times_layout);
        type(info, R.id.pay_amount, "30");
        // Typing 30 in the first amount fills the second with the remainder to 100, here 70.
        assertEquals("70", text(rows.getChildAt(1), R.id.pay_amount));
        pickDate(rows.getChildAt(0).findViewById(R.id.pay_time), 2030, 1, 10);
        pickDate(rows.getChildAt(1).findViewById(R.id.pay_time), 2030, 2, 10);
        pickDate(info.findViewById(R.id.offer_date), 2030, 3, 1);
        type(info, R.id.num, "480");
        // The title's right text saves the form.
        click(info, R.id.rightTxt);
        idleUntil(info::isFinishing);
        assertEquals("设置成功", toast());

        // Saving pay information moves the order from status 1 to 2; the Store object reflects the
        // form.
        assertEquals(2, order.status);
        assertEquals("8800", order.contractPrice);
        assertEquals("2030-03-01", order.deliveryPeriod);
        assertEquals("2030-02-10", order.payParams.get(1).time);
        assertEquals(30, order.payParams.get(0).amount);
        assertEquals(70, order.payParams.get(1).amount);
        assertEquals(480, order.addresses.get(0).deliveryNum);
    }

    @Test
    public void s5DetailShowsTheOrderAloneAndOpensInfoSetting() {
        Store.Order order = submitted("宣传册A");
        BusinessMainActivity main = business();
        tap(row(tab(main, 8, 2), 0)); // newest first, above the seeded order
        OrderDetailActivity detail = follow(main, OrderDetailActivity.class);
        // The order number appears only after the detail answer arrives.
        idleUntil(() -> shown(detail, R.id.order_no).equals(order.orderNo));
        // The tab row stays hidden, so the detail shows this order alone.
        assertEquals(View.GONE, detail.findViewById(R.id.tab1).getVisibility());
        assertEquals("¥ " + order.contractPrice, shown(detail, R.id.price));
        assertEquals("2030-01-01", shown(detail, R.id.offer_date));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.info_set).getVisibility());
        click(detail, R.id.info_set);
        InfoSettingActivity info = follow(detail, InfoSettingActivity.class);
        // Info setting is opened for this order through the "orderId" extra.
        assertEquals(order.enquiryOrderId, info.getIntent().getStringExtra("orderId"));
    }

    @Test
    public void s6EnquiryEditedOnItsH5PageShowsInTheTab() throws Exception {
        Store.Order order = submitted("宣传册A");
        BusinessMainActivity main = business();
        tap(row(tab(main, 0, 1), 0).findViewById(R.id.order_update));
        WebViewActivity page = follow(main, WebViewActivity.class);
        // The URL the page actually loaded, compared with the H5 edit page for this enquiry.
        String url = shadowOf(web(page)).getLastLoadedUrl();
        assertEquals(URL + "printing-h5/edit-inquiry.html?enquiryOrderId=" + order.enquiryOrderId, url);
        // The page is also fetched from the server, which must serve it.
        assertTrue(fetch(url).contains("修改询价"));

        // Posts the edit as the H5 page would, keyed by the existing enquiry id.
        PrintServer.createEnquiry(Store.form("enquiryOrderId", order.enquiryOrderId, "name", "宣传册A改", "num", "800"));
        // The bridge call makes the page finish with RESULT_OK.
        bridge(page, order.enquiryOrderId);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The result is delivered to the main screen, which reloads the pending tab.
        shadowOf(main).receiveResult(page.getIntent(), Activity.RESULT_OK, null);
        idleUntil(() -> text(row(tab(main, 0, 1), 0), R.id.print_name).equals("印件名称：宣传册A改"));
        assertEquals(800, order.num);
    }

    @Test
    public void s7CustomersShowWeeklyEnquiriesAndTheirRecord() throws Exception {
        PrintServer.createEnquiry(CUSTOMER, "画册", "宣传册A", 500);
        PrintServer.createEnquiry(CUSTOMER, "单页", "传单B", 1000);
        BusinessMainActivity main = business();
        click(main, R.id.tab2);
        click(main, R.id.custom_layout);
        CustomListActivity customers = follow(main, CustomListActivity.class);
        View row = row(list(customers.findViewById(R.id.recycler_view), 1), 0);
        assertEquals("测试客户", text(row, R.id.name));
        assertEquals("13800000000", text(row, R.id.mobile));
        // The count includes one enquiry expected from the seeded order besides these two.
        assertEquals("最近一周询价次数:3次", text(row, R.id.times)); // with the seeded order's enquiry

        tap(row.findViewById(R.id.view_record));
        CustomAskRecordActivity record = follow(customers, CustomAskRecordActivity.class);
        assertEquals("客户询价记录", shown(record, R.id.title_view));
        RecyclerView enquiries = list(record.findViewById(R.id.recycler_view), 2); // loaded at open
        // Newest first: the single-page enquiry B heads the list.
        assertEquals("印件名称:传单B", text(row(enquiries, 0), R.id.name));
        assertEquals("单页  数量:1000", text(row(enquiries, 0), R.id.num));
        // The loading dialog is expected to be closed once the list has arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Added after the first load, so only a reload can show it.
        PrintServer.createEnquiry(CUSTOMER, "单页", "传单C", 300);
        pull((PtrFrameLayout) record.findViewById(R.id.ptr_frame));
        list(enquiries, 3);
        // The pull's loading dialog also has to close.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A load-more page that the server refuses is asked for again at the next scroll to the end, not skipped. */
    @Test
    public void customersPageRefusedIsAskedAgain() throws Exception {
        synchronized (PrintServer.store()) {
            for (int i = 0; i < 44; i++) { // with the seeded customer: 45, three pages of 20
                Store.Member m = new Store.Member();
                m.id = 1000 + i;
                m.account = String.valueOf(13900001000L + i);
                m.userName = "客户" + i;
                m.authorityType = "-1";
                PrintServer.store().members.put(m.id, m);
            }
        }
        // Logs in as member 13, whose record the customer list requests depend on.
        login(13, "13");
        RecyclerView list = list(launch(CustomListActivity.class).findViewById(R.id.recycler_view), 20);
        // Without member 13 the next page request is refused with the not-found toast.
        Store.Member me = PrintServer.store().members.remove(13L);
        scrollToEnd(list);
        idleUntil(() -> "用户不存在".equals(toast()));
        PrintServer.store().members.put(13L, me);
        // The same page is requested again, so the list grows to 40 rather than skipping to page
        // 3.
        scrollToEnd(list);
        list(list, 40);
        // The assertion expects page 1 to hold the seeded customer and i = 0 to 18, so row 20 is i
        // = 19 and its account is 13900001000 + 19.
        assertEquals("13900001019", text(row(list, 20), R.id.mobile)); // the first of page 2
    }

    @Test
    public void aCustomerWhoDropsTheLogoShowsNoneAfterARefresh() throws Exception {
        Store.Image logo = new Store.Image();
        logo.type = "image/jpeg";
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 60×60 image encoded as JPEG, stored so the server can serve it as logo.jpg.
        ImageIO.write(new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        logo.bytes = jpeg.toByteArray();
        Store.Member customer = PrintServer.store().members.get(CUSTOMER);
        synchronized (PrintServer.store()) {
            PrintServer.store().images.put("logo.jpg", logo);
            // The customer's logo points at the stored image under the server's upload path.
            customer.logo = PrintServer.baseUrl() + "upload/logo.jpg";
        }
        BusinessMainActivity main = business();
        click(main, R.id.tab2);
        click(main, R.id.custom_layout);
        CustomListActivity customers = follow(main, CustomListActivity.class);
        RecyclerView list = list(customers.findViewById(R.id.recycler_view), 1);
        idleUntil(() -> { // Picasso hands its results on after a 200 ms batch delay
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return ((ImageView) row(list, 0).findViewById(R.id.logo)).getDrawable() != null;
        });
        // The customer now has no logo; the refresh must clear the image the row showed before.
        synchronized (PrintServer.store()) { customer.logo = ""; }
        // The new enquiry changes the row's count, so the wait below knows the refreshed list has
        // arrived.
        PrintServer.createEnquiry(CUSTOMER, "画册", "宣传册A", 500);
        pull((PtrFrameLayout) customers.findViewById(R.id.ptr_frame));
        idleUntil(() -> text(row(list, 0), R.id.times).equals("最近一周询价次数:2次"));
        // The row is rebound without a logo, so its ImageView must hold no drawable.
        assertNull(((ImageView) row(list, 0).findViewById(R.id.logo)).getDrawable());
    }

    @Test
    public void s8OrderForACustomerBelongsToThatCustomer() throws Exception {
        BusinessMainActivity main = business();
        click(main, R.id.tab2);
        click(main, R.id.add_order);
        AddOrderMemberActivity members = follow(main, AddOrderMemberActivity.class);
        RecyclerView list = list(members.findViewById(R.id.recycler_view), 1);
        // "139" matches no customer, since the test customer's number is 13800000000; "0000"
        // matches it again.
        type(members, R.id.edit_text, "139");
        list(list, 0);
        type(members, R.id.edit_text, "0000");
        View row = row(list(list, 1), 0);
        assertEquals("测试客户", text(row, R.id.name));
        assertEquals("13800000000", text(row, R.id.mobile));

        tap(row);
        // The second product type choice opens the H5 order page for that customer.
        chooseItem(1);
        WebViewActivity page = follow(members, WebViewActivity.class);
        String url = shadowOf(web(page)).getLastLoadedUrl();
        assertEquals(URL + "printing-h5/way.html?sellerId=10&memberId=100&productType=单页", url);
        Uri q = Uri.parse(url);
        // Creates the enquiry from the URL's own parameters, as the H5 page would submit it.
        Store.Order order = PrintServer.createEnquiry(Store.form("sellerId", q.getQueryParameter("sellerId"),
                "memberId", q.getQueryParameter("memberId"), "productType", q.getQueryParameter("productType"), "name", "开业传单", "num", "2000"));
        bridge(page, order.enquiryOrderId);
        assertEquals("添加成功", toast());
        assertTrue(page.isFinishing());
        // The enquiry belongs to the chosen customer, not to the business account that made it.
        assertEquals(CUSTOMER, order.memberId);
        assertEquals("测试客户", order.memberName);
    }

    // ---------------------------------------------------------------- checks

    static void expect(Activity a, String message) {
        // Saves the form and expects the latest toast to name the first missing field.
        click(a, R.id.rightTxt);
        assertEquals(message, toast());
    }

    @Test
    public void infoSettingChecksStopAtTheFirstGapAndARefusalKeepsTheForm() {
        Store.Order order = submitted("宣传册A");
        InfoSettingActivity info = launch(InfoSettingActivity.class, new Intent().putExtra("orderId", order.enquiryOrderId));
        idleUntil(() -> shown(info, R.id.num).equals("500"));
        // Each check is tested by clearing or fixing one field at a time, so the toast shows the
        // first gap in form order.
        type(info, R.id.price, "");
        expect(info, "请输入付款金额");
        type(info, R.id.price, "0");
        click(info, R.id.pay_time);
        chooseItem(0);
        // One installment is chosen but its date is still empty.
        expect(info, "请输入第1次付款时间");
        pickDate(((ViewGroup) info.findViewById(R.id.pay_times_layout)).getChildAt(0).findViewById(R.id.pay_time), 2030, 1, 10);
        expect(info, "请输入第1次付款金额");
        type(info, R.id.pay_amount, "100");
        // Clears all four receiver fields, so their checks run in order: name, phone, address,
        // quantity.
        for (int id : new int[]{R.id.name, R.id.mobile, R.id.address, R.id.num}) {
            type(info, id, "");
        }
        expect(info, "请输入收货人姓名");
        type(info, R.id.name, "李四");
        expect(info, "请输入联系电话");
        type(info, R.id.mobile, "13900000001");
        expect(info, "请输入收货地址");
        type(info, R.id.address, "南山1号");
        expect(info, "请输入收货数量");
        type(info, R.id.num, "500");
        click(info, R.id.rightTxt);
        // The form passes every check and the server answers, but the order stays at status 1 and
        // the screen stays open.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(info.isFinishing());
        assertEquals(1, order.status);
        PrintServer.stop(); // no network: the user is told, and the form stays
        click(info, R.id.rightTxt);
        // Without the server the request fails, the network toast is shown and the loading dialog
        // closes.
        idleUntil(() -> "网络不给力".equals(toast()) && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(info.isFinishing());
    }

    @Test
    public void otherOrderNeedsTextAndAKnownCustomer() {
        AddOrderDialogActivity dialog = launch(AddOrderDialogActivity.class);
        // Empty text is caught on the screen before any request is made.
        click(dialog, R.id.confirm_action);
        assertEquals("输入订单信息", toast());
        type(dialog, R.id.num, "名片两盒");
        click(dialog, R.id.confirm_action);
        // Without an "id" extra the server finds no such customer and refuses.
        idleUntil(() -> "用户不存在".equals(toast()));
        assertFalse(dialog.isFinishing());
        // Nothing is stored, and the dialog stays open.
        assertTrue(PrintServer.store().others.isEmpty());
    }
}
