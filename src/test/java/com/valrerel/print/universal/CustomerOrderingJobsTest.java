/*
 * Robolectric tests that drive the customer's ordering screens end to end against the in-process
 * print server. Each test seeds the server's store directly (enquiries at a chosen status,
 * addresses), launches a screen, acts through taps, dialogs and the H5 page's JavaScript bridge,
 * then checks both the views and the store. The store is shared with the server, so every read or
 * write of it here is done while holding its lock. Helpers at the bottom wrap the common steps;
 * most of them idle the main looper afterwards so that posted work and replies are handled before
 * the next assertion.
 */
package com.valrerel.print.universal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valrerel.member.utils.SharePerferenceUtils;
import com.valrerel.print.universal.fragment.IndexFragment;
import com.valrerel.print.universal.fragment.MineFragment;
import com.valrerel.print.universal.fragment.OrderFragment;
import com.valrerel.print.universal.server.PrintServer;
import com.valrerel.print.universal.server.Store;
import com.valrerel.print.universal.ui.WebViewActivity;
import com.valrerel.print.universal.ui.mine.AddAddressActivity;
import com.valrerel.print.universal.ui.mine.AddressListActivity;
import com.valrerel.print.universal.ui.mine.SalesmanActivity;
import com.valrerel.print.universal.ui.mine.SalesmanListActivity;
import com.valrerel.print.universal.ui.order.ConfrmOrderActivity;
import com.valrerel.print.universal.ui.order.HistoryOrderActivity;
import com.valrerel.print.universal.ui.order.OrderDetailActivity;
import com.valrerel.print.universal.ui.order.SubmitOrderSuccessActivity;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Customer jobs (gaps/jobs.md §2.C): home counts, enquiries, confirm and submit, order lists, history, addresses, salesman. */
public class CustomerOrderingJobsTest extends AppTestBase {
    /**
     * Server root read from the app's own resources, so expected H5 URLs match whatever the app
     * builds from the same string.
     */
    static final String BASE = RuntimeEnvironment.getApplication().getString(R.string.server_url);

    @Before
    public void customer() {
        // Every test runs as the customer; the store's member record is then copied, under the
        // lock, into the "member" preference as JSON so screens that read the member locally see
        // the same data the server holds.
        login(CUSTOMER, "-1");
        Object member;
        synchronized (store()) { member = store().members.get(CUSTOMER); }
        SharePerferenceUtils.getIns(RuntimeEnvironment.getApplication()).putString("member", new Gson().toJson(member));
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void c1HomeShowsTheServersCountsAndACountOpensTheOrderTab() {
        // Six orders: two enquiries (status 0) and one each at statuses 1, 3, 8 and 22; the home
        // counts asserted below come from the server's view of these.
        order("画册", "询价一", 0); order("单页", "询价二", 0); order("画册", "待付款", 1); order("画册", "合同", 3);
        order("画册", "印刷中", 8); order("画册", "完成", 22);
        MainActivity main = launch(MainActivity.class);
        View index = frag(main, IndexFragment.class).getView();
        // The counts arrive asynchronously, so the test waits for the first one before reading the
        // others.
        idleUntil(() -> text(index, R.id.price).equals("2"));
        assertEquals("5", text(index, R.id.order));
        assertEquals("2", text(index, R.id.waite));

        // The home count entry switches the main pager to page 1 and must also check the matching
        // bottom tab; both are asserted.
        tap(index.findViewById(R.id.tab3));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.content)).getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.radio_group).findViewById(R.id.tab2)).isChecked());
    }

    @Test
    public void c2EachProductOpensItsPageAndThePagesCallbackOpensTheConfirmScreen() throws Exception {
        MainActivity main = launch(MainActivity.class);
        View index = frag(main, IndexFragment.class).getView();
        // The three arrays are parallel: entry i opens pages[i] with productType types[i].
        String[] pages = {"way.html", "single-page.html", "other-Materials.html"}, types = {"画册", "单页", "其他"};
        int[] entries = {R.id.text_view1, R.id.text_view2, R.id.re_layout3};
        WebViewActivity web = null;
        for (int i = 0; i < 3; i++) {
            tap(index.findViewById(entries[i]));
            web = follow(main, WebViewActivity.class);
            String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
            // The page URL carries sellerId 10 and memberId 100 of the logged-in customer plus the
            // product type.
            assertEquals(BASE + "printing-h5/" + pages[i] + "?sellerId=10&memberId=100&productType=" + types[i], url);
            // The query is dropped and the bare page is fetched from the running server, so a 200
            // proves the page the app points at actually exists.
            HttpURLConnection page = (HttpURLConnection) new URL(url.split("\\?")[0]).openConnection();
            assertEquals(200, page.getResponseCode());
        }
        // What the page does: post the enquiry, then call getYangGao.getData(id).
        Store.Order o = PrintServer.createEnquiry(CUSTOMER, "其他", "手提袋", 300);
        // The bridge call must finish the web screen and open the confirm screen for that enquiry.
        js(web, o.enquiryOrderId);
        assertTrue(web.isFinishing());
        ConfrmOrderActivity confirm = follow(web, ConfrmOrderActivity.class);
        // The confirm screen is ready only once the first address row is tagged and the quantity
        // shows the enquiry's 300.
        idleUntil(() -> addressRow(confirm, 0).getTag(R.id.text) != null && text(confirm.getWindow().getDecorView(), R.id.print_num).equals("生产数量:300"));
        assertEquals("产品类型:其他", text(confirm.getWindow().getDecorView(), R.id.print_type));
    }

    @Test
    public void c3ConfirmAndSubmitMovesTheOrderOnAndViewOrderOpensTheOrderTab() {
        // Two extra addresses; with the one the store already holds they become rows 1 and 2 of
        // the picker.
        long home = address("张三", "科技园1号"), shop = address("李四", "南山大道2号");
        Store.Order o = order("画册", "宣传册", 0);
        ConfrmOrderActivity c = launch(ConfrmOrderActivity.class, new Intent().putExtra("orderId", o.enquiryOrderId));
        View root = c.getWindow().getDecorView();
        // order() creates enquiries of 500, hence the quantity waited for.
        idleUntil(() -> addressRow(c, 0).getTag(R.id.text) != null && text(root, R.id.print_num).equals("生产数量:500"));
        assertTrue(((TextView) addressRow(c, 0)).getText().toString().startsWith("测试客户"));
        assertEquals("示例文化传媒有限公司", text(root, R.id.pay_company_name));
        assertEquals("询价: " + o.price, text(root, R.id.ask_price));
        assertEquals("业务员:业务员张三", text(root, R.id.print_person));

        type(c, R.id.name, "宣传册2030");
        type(c, R.id.pack_num, "50");
        // Item 1 gives two delivery addresses, which the next two picks fill with picker rows 1
        // and 2.
        tap(c.findViewById(R.id.delivery_count));
        pickItem(1);
        pickAddress(c, 0, 1);
        pickAddress(c, 1, 2);
        // Each address row's quantity field sits next to it in the same parent; 300 and 200 split
        // the order's 500.
        for (int i = 0; i < 2; i++) ((TextView) ((View) addressRow(c, i).getParent()).findViewById(R.id.num)).setText(i == 0 ? "300" : "200");
        tap(c.findViewById(R.id.delivery_method));
        pickItem(2);
        tap(c.findViewById(R.id.pack_method));
        pickItem(0);
        tap(c.findViewById(R.id.delivery_period));
        // The date picker month is zero-based, so (2030, 0, 15) is stored as "2030-01-15".
        pickDate(2030, 0, 15);
        tap(c.findViewById(R.id.pay_count));
        // Item 1 gives two payment rows; typing 30% in the first fills the second with the
        // remaining 70.
        pickItem(1);
        ((TextView) payRow(c, 0).findViewById(R.id.pay_amount)).setText("30");
        assertEquals("70", text(payRow(c, 1), R.id.pay_amount));
        for (int i = 0; i < 2; i++) {
            tap(payRow(c, i).findViewById(R.id.pay_time));
            // Payment row i gets the 1st of month i, so the second row ends up as "2030-02-01".
            pickDate(2030, i, 1);
        }
        tap(c.findViewById(R.id.order_confirm));
        idleUntil(c::isFinishing);

        // Confirming must move the order to status 1 and store every field, address id,
        // per-address quantity and payment split as entered.
        synchronized (store()) {
            assertEquals(1, o.status);
            assertEquals("宣传册2030", o.name);
            assertEquals(Arrays.asList("委托托运", "装箱", "50", "2030-01-15", "示例文化传媒有限公司"),
                    Arrays.asList(o.deliveryMethod, o.packMethod, o.packNum, o.deliveryPeriod, o.payUnitName));
            assertEquals(Arrays.asList(home, shop), Arrays.asList(o.addresses.get(0).id, o.addresses.get(1).id));
            assertEquals(Arrays.asList(300, 200), Arrays.asList(o.addresses.get(0).deliveryNum, o.addresses.get(1).deliveryNum));
            assertEquals(Arrays.asList(30, 70), Arrays.asList(o.payParams.get(0).amount, o.payParams.get(1).amount));
            assertEquals("2030-02-01", o.payParams.get(1).time);
        }
        // The success screen's button returns to the main screen on its order page (pager item 1)
        // with the inner order pager on tab 1, the to-pay list.
        SubmitOrderSuccessActivity done = follow(c, SubmitOrderSuccessActivity.class);
        tap(done.findViewById(R.id.view_order));
        MainActivity main = follow(done, MainActivity.class);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.content)).getCurrentItem());
        // A layout pass is needed before the inner view pager inside the order fragment can be
        // read.
        layout(main);
        assertEquals(1, ((ViewPager) frag(main, OrderFragment.class).getView().findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void c4OrderTabsListTheCustomersOrdersByStatusWithTheirButtons() {
        order("画册", "询价", 0);
        // Besides one enquiry, eight orders at these statuses; 22 should appear in none of the
        // four tabs.
        for (int s : new int[]{1, 2, 4, 6, 18, 20, 21, 22}) order("画册", "订单" + s, s);
        MainActivity main = launch(MainActivity.class);
        List<RecyclerView> tabs = orderTabs(main);
        // Expected rows per tab: 1 enquiry; statuses 1, 2, 4; statuses 6, 18 plus a row this test
        // does not create; statuses 20, 21.
        int[] counts = {1, 3, 3, 2};
        idleUntil(() -> { for (int i = 0; i < 4; i++) if (tabs.get(i).getAdapter().getItemCount() != counts[i]) return false; return true; });

        assertEquals("产品类型:画册 生产数量:500", text(row(tabs.get(0), 0), R.id.name) + " " + text(row(tabs.get(0), 0), R.id.num));
        // Rows list the most recently created order first, and each status shows its own set of
        // buttons and text, as captured by describe().
        assertEquals(Arrays.asList("订单4 进行中 付款", "订单2 进行中 确认合同", "订单1 进行中 申请印刷,等待前台设置付款信息"), describe(tabs.get(1)));
        assertEquals(Arrays.asList("订单18 进行中 物流跟踪 查看单号", "订单6 进行中 印刷制版", "产品宣传画册 进行中 用户确认付款信息"), describe(tabs.get(2)));
        assertEquals(Arrays.asList("订单21 待评价 评价", "订单20 待收货 确认送达 物流跟踪 查看单号"), describe(tabs.get(3)));

        // The row keeps its order id as a String tag; tapping it must open the detail screen with
        // the same id as a long extra.
        long id = Long.parseLong((String) row(tabs.get(2), 1).getTag(R.id.account));
        tap(row(tabs.get(2), 1));
        OrderDetailActivity detail = follow(main, OrderDetailActivity.class);
        assertEquals(id, detail.getIntent().getLongExtra("orderId", 0));
    }

    @Test
    public void c5DeletingAnEnquiryRemovesTheRowAndTheServersOrder() {
        Store.Order old = order("画册", "旧询价", 0);
        Store.Order last = order("单页", "新询价", 0);
        MainActivity main = launch(MainActivity.class);
        RecyclerView enquiries = orderTabs(main).get(0);
        idleUntil(() -> enquiries.getAdapter().getItemCount() == 2);
        // Rows are newest first, so row 1 is the older enquiry; after the reply, only the
        // single-page one is left and the server no longer holds the old order.
        tap(row(enquiries, 1).findViewById(R.id.delete));
        idleUntil(() -> enquiries.getAdapter().getItemCount() == 1);
        assertEquals("产品类型:单页", text(row(enquiries, 0), R.id.name));
        synchronized (store()) {
            assertFalse(store().orders.containsKey(old.id));
            assertTrue(store().orders.containsKey(last.id));
        }
    }

    @Test
    public void deletingTwoEnquiriesBeforeTheFirstReplyRemovesJustThoseRows() throws Exception {
        // Newest first gives rows: 0 = 删二, 1 = 删一, 2 = 留下.
        Store.Order kept = order("画册", "留下", 0);
        order("单页", "删一", 0);
        order("其他", "删二", 0);
        MainActivity main = launch(MainActivity.class);
        RecyclerView enquiries = orderTabs(main).get(0);
        idleUntil(() -> enquiries.getAdapter().getItemCount() == 3);
        // The second delete button is held before the first click, since the first removal shifts
        // the rows and row 1 would then be a different enquiry.
        View next = row(enquiries, 1).findViewById(R.id.delete);
        // performClick without idling: the first delete is sent but its reply is not yet processed
        // when the second click happens.
        row(enquiries, 0).findViewById(R.id.delete).performClick();
        awaitCalls();
        next.performClick(); // the first reply is not handled yet
        // Only the two tapped enquiries may be removed; the kept one must stay both in the list
        // and in the store.
        idleUntil(() -> enquiries.getAdapter().getItemCount() == 1);
        assertEquals("产品类型:画册", text(row(enquiries, 0), R.id.name));
        synchronized (store()) { assertTrue(store().orders.containsKey(kept.id)); }
    }

    @Test
    public void c6EditingAnEnquiryOnItsPageReloadsTheListOnReturn() throws Exception {
        // Created in this order, so the list shows the album at row 0 and the single page at row
        // 1.
        Store.Order single = order("单页", "单页", 0), album = order("画册", "画册", 0);
        MainActivity main = launch(MainActivity.class);
        RecyclerView enquiries = orderTabs(main).get(0);
        idleUntil(() -> enquiries.getAdapter().getItemCount() == 2);
        // Each product type opens its own edit page, keyed by the enquiry id.
        tap(row(enquiries, 1).findViewById(R.id.update2));
        assertEquals(BASE + "printing-h5/edit-single.html?enquiryOrderId=" + single.enquiryOrderId,
                shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        tap(row(enquiries, 0).findViewById(R.id.update2));
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(BASE + "printing-h5/edit-inquiry.html?enquiryOrderId=" + album.enquiryOrderId, edit.getStringExtra("url"));

        WebViewActivity web = launch(WebViewActivity.class, edit);
        Map<String, String> page = new HashMap<>();
        // Mimics the page's save: the enquiry is updated server-side to quantity 800 before the
        // bridge is called.
        page.put("enquiryOrderId", album.enquiryOrderId); page.put("name", "画册二版"); page.put("num", "800");
        PrintServer.createEnquiry(page);
        js(web, album.enquiryOrderId);
        assertTrue(web.isFinishing());
        // The web screen must finish with RESULT_OK; that result is fed back to the main screen,
        // which reloads the enquiries.
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, null);
        idleUntil(() -> text(row(enquiries, 0), R.id.num).equals("生产数量:800"));
    }

    @Test
    public void c14HistoryListsFinishedOrdersByDatesOrPrintName() {
        order("单页", "宣传单页", 22);
        Store.Order album = order("画册", "画册二期", 22), old = order("画册", "旧画册", 22);
        order("画册", "进行中画册", 8);
        // One finished order is moved far into the past so a date search for today leaves it out.
        synchronized (store()) { old.createTime = "2020-01-05 10:00:00"; }
        HistoryOrderActivity history = mine(HistoryOrderActivity.class, R.id.time_order_list);
        RecyclerView list = (RecyclerView) history.findViewById(R.id.recycler_view);
        // today() is already in date-picker form (zero-based month).
        int[] today = today();
        tap(history.findViewById(R.id.start_time));
        pickDate(today[0], today[1], today[2]);
        // Picking only a start date asks for the end date instead of searching.
        assertEquals("请选择截止时间", toast());
        tap(history.findViewById(R.id.end_time));
        pickDate(today[0], today[1], today[2]);
        // Today's range yields the two finished orders created today; the old one and the
        // in-progress one are excluded.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("印件名称:画册二期", text(row(list, 0), R.id.name));
        assertEquals("印件名称:宣传单页", text(row(list, 1), R.id.name));

        TextView name = (TextView) history.findViewById(R.id.name);
        // The name search finds both finished albums, including the old one outside the date
        // range, and skips the in-progress album.
        name.setText("画册");
        shadowOf(history).setCurrentFocus(name); // the search key comes from the keyboard of the focused field
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Row 1 showed 宣传单页 before, so waiting for it to change detects that the search reply has
        // been applied.
        idleUntil(() -> text(row(list, 1), R.id.name).equals("印件名称:画册二期"));
        assertEquals("印件名称:旧画册", text(row(list, 0), R.id.name));
        tap(row(list, 1));
        OrderDetailActivity detail = follow(history, OrderDetailActivity.class);
        assertEquals(album.id, detail.getIntent().getLongExtra("orderId", 0));
    }

    @Test
    public void c15AddressesAreAddedEditedMadeDefaultAndDeleted() {
        // The picker already holds one address, so the list shows two rows.
        long first = address("李四", "南山大道2号");
        AddressListActivity list = mine(AddressListActivity.class, R.id.address_list);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("收货地址", text(list.getWindow().getDecorView(), R.id.title_view));

        tap(list.findViewById(R.id.add_address));
        AddAddressActivity add = follow(list, AddAddressActivity.class);
        type(add, R.id.edit_name, "王五");
        type(add, R.id.edit_mobile, "13912345678");
        tap(add.findViewById(R.id.edit_plot));
        // Confirming the region dialog as it opens yields the region shown below.
        confirmDialog();
        assertEquals("广东省广州市天河区", text(add.getWindow().getDecorView(), R.id.edit_plot));
        type(add, R.id.edit_addr_detail, "天河路1号");
        tap(add.findViewById(R.id.add_plot));
        idleUntil(add::isFinishing);
        assertEquals("添加成功", toast());
        // The finished add screen's result is passed back to the list, which reloads and shows the
        // new address as row 2.
        giveBack(list, add);
        idleUntil(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("广东省广州市天河区天河路1号", text(row(rows, 2), R.id.address));

        tap(row(rows, 2).findViewById(R.id.edit));
        AddAddressActivity edit = follow(list, AddAddressActivity.class);
        // The same screen opened from a row's edit button switches to its edit title.
        assertEquals("修改收货地址", text(edit.getWindow().getDecorView(), R.id.title_view));
        type(edit, R.id.edit_addr_detail, "天河路9号");
        tap(edit.findViewById(R.id.add_plot));
        idleUntil(edit::isFinishing);
        giveBack(list, edit);
        idleUntil(() -> text(row(rows, 2), R.id.address).endsWith("天河路9号"));

        // Row 2, the new address, is made default; row 1, the one added at the top of this test,
        // is then deleted.
        tap(row(rows, 2).findViewById(R.id.is_default));
        idleUntil(() -> "设置成功".equals(toast()));
        tap(row(rows, 1).findViewById(R.id.delete));
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        synchronized (store()) {
            assertNull(store().addresses.get(first));
            // Two addresses remain; the second value is the one added and edited here, now the
            // default.
            Store.Address left = new ArrayList<>(store().addresses.values()).get(1);
            assertEquals(Arrays.asList("王五", "13912345678", "天河路9号", "广州市", "天河区"), Arrays.asList(left.name, left.mobile, left.address, left.cityName, left.districtName));
            assertTrue(left.isDefault);
        }
    }

    @Test
    public void c16MySalesmanIsShownAndChanged() {
        SalesmanActivity s = mine(SalesmanActivity.class, R.id.sale_man);
        View root = s.getWindow().getDecorView();
        // The current salesman comes from the server, so the test waits until it is shown.
        idleUntil(() -> text(root, R.id.sale_man).equals("业务员张三"));
        tap(s.findViewById(R.id.sale_man));
        SalesmanListActivity pick = follow(s, SalesmanListActivity.class);
        RecyclerView rows = (RecyclerView) pick.findViewById(R.id.recycler_view);
        idleUntil(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("业务员李四", text(row(rows, 2), R.id.name));
        // Picking row 2 finishes the list; giveBack shows the choice on the salesman screen before
        // anything is saved.
        tap(row(rows, 2));
        giveBack(s, pick);
        assertEquals("业务员李四", text(root, R.id.sale_man));
        // Only confirming saves the change: the member's salesman becomes id 22 in the store.
        tap(s.findViewById(R.id.regist_confirm));
        idleUntil(s::isFinishing);
        assertEquals("修改成功", toast());
        synchronized (store()) {
            assertEquals(Long.valueOf(22), store().members.get(CUSTOMER).salesmanId);
            assertEquals("业务员李四", store().members.get(CUSTOMER).salesmanName);
        }
    }

    // ---------------------------------------------------------------- checks and error paths

    @Test
    public void confirmChecksEachFieldInTurnAndShowsTheServersRefusal() {
        Store.Order o = order("画册", "宣传册", 0);
        ConfrmOrderActivity c = launch(ConfrmOrderActivity.class, new Intent().putExtra("orderId", o.enquiryOrderId));
        idleUntil(() -> addressRow(c, 0).getTag(R.id.text) != null && text(c.getWindow().getDecorView(), R.id.print_num).equals("生产数量:500"));
        tap(c.findViewById(R.id.pay_count));
        // Item 0 means a single payment; typing 150% is capped to 100.
        pickItem(0);
        ((TextView) payRow(c, 0).findViewById(R.id.pay_amount)).setText("150");
        assertEquals("100", text(payRow(c, 0), R.id.pay_amount));
        // Each submit shows only the first failing check; fixing fields one at a time walks
        // through them in order.
        assertEquals("请填写印件名称", submit(c));
        type(c, R.id.name, "宣传册");
        assertEquals("请选择交货时间", submit(c));
        tap(c.findViewById(R.id.delivery_period));
        pickDate(2030, 5, 1);
        tap(c.findViewById(R.id.delivery_count));
        pickItem(1);
        // Two address rows were asked for and none chosen yet.
        assertEquals("请将收货地址选择完整", submit(c));
        // The picker needs two rows; with the store's existing address this makes rows 0 and 1.
        address("张三", "科技园1号");
        pickAddress(c, 0, 0);
        pickAddress(c, 1, 1);
        type(c, R.id.pay_company_name, "");
        assertEquals("请输入付款单位名称", submit(c));
        type(c, R.id.pay_company_name, "某公司");
        tap(c.findViewById(R.id.pay_count));
        pickItem(1);
        assertEquals("请输入第1次付款时间", submit(c));
        for (int i = 0; i < 2; i++) {
            tap(payRow(c, i).findViewById(R.id.pay_time));
            pickDate(2030, i, 1);
        }
        // With two payment rows, the amounts as they stand now exceed 100%.
        assertEquals("金额不能超过100%", submit(c));
        ((TextView) payRow(c, 1).findViewById(R.id.pay_amount)).setText("");
        assertEquals("请输入第2次付款金额", submit(c));

        ((TextView) payRow(c, 0).findViewById(R.id.pay_amount)).setText("40");
        // The server moves the order on behind the screen's back, so the next submit passes the
        // screen's own checks but is refused by the server.
        synchronized (store()) { o.status = 1; }
        tap(c.findViewById(R.id.order_confirm));
        idleUntil(() -> "该订单已提交".equals(toast()));
        // On refusal the screen stays open and the server stores no payment rows.
        assertFalse(c.isFinishing());
        synchronized (store()) { assertTrue(o.payParams.isEmpty()); }
    }

    @Test
    public void anEnquiryTheShopMovedOnCannotBeDeleted() {
        Store.Order o = order("画册", "询价", 0);
        MainActivity main = launch(MainActivity.class);
        RecyclerView enquiries = orderTabs(main).get(0);
        idleUntil(() -> enquiries.getAdapter().getItemCount() == 1);
        // The status changes only after the list has loaded, so the row is still shown but the
        // server refuses the delete.
        synchronized (store()) { o.status = 1; }
        tap(row(enquiries, 0).findViewById(R.id.delete));
        idleUntil(() -> "订单已提交，不能删除".equals(toast()));
        assertEquals(1, enquiries.getAdapter().getItemCount());
        synchronized (store()) { assertTrue(store().orders.containsKey(o.id)); }
    }

    @Test
    public void historyNeedsBothDatesAndIgnoresAnEmptyNameSearch() {
        order("画册", "画册", 22);
        HistoryOrderActivity history = launch(HistoryOrderActivity.class);
        int[] today = today();
        // Picking only an end date asks for the start date.
        tap(history.findViewById(R.id.end_time));
        pickDate(today[0], today[1], today[2]);
        assertEquals("请选择开始时间", toast());
        // The toast count is taken here so the empty search can be shown to add no toast and load
        // nothing.
        int toasts = ShadowToast.shownToastCount();
        TextView name = (TextView) history.findViewById(R.id.name);
        shadowOf(history).setCurrentFocus(name);
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void historyAsksAgainForANextPageThatFailed() throws Exception {
        // 21 finished orders, one more than the first page shows (20 rows).
        Runnable finished = () -> { for (int i = 0; i < 21; i++) order("画册", "画册" + i, 22); };
        finished.run();
        HistoryOrderActivity history = launch(HistoryOrderActivity.class);
        RecyclerView list = (RecyclerView) history.findViewById(R.id.recycler_view);
        TextView name = (TextView) history.findViewById(R.id.name);
        name.setText("画册");
        shadowOf(history).setCurrentFocus(name);
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> list.getAdapter().getItemCount() == 20);
        // With the server stopped, scrolling to the end asks for the next page and fails with a
        // network toast.
        PrintServer.stop();
        scrollToEnd(list);
        idleUntil(() -> "网络不给力".equals(toast()));
        startServer();
        // The same 21 orders are created again so the retried page has rows to return.
        finished.run();
        scrollToEnd(list);
        idleUntil(() -> list.getAdapter().getItemCount() == 21);
        // The extra row at the end is 画册0, the first one created.
        assertEquals("印件名称:画册0", text(row(list, 20), R.id.name));
    }

    @Test
    public void addAddressChecksNameMobileRegionAndDetail() {
        AddAddressActivity add = launch(AddAddressActivity.class);
        // Each save with a missing or bad field shows one message and keeps the screen open; 12345
        // is rejected as a mobile just like an empty one.
        assertEquals("请填写用户名", save(add));
        type(add, R.id.edit_name, "王五");
        assertEquals("请填写正确的手机号", save(add));
        type(add, R.id.edit_mobile, "12345");
        assertEquals("请填写正确的手机号", save(add));
        type(add, R.id.edit_mobile, "13912345678");
        assertEquals("请选择省市区", save(add));
        tap(add.findViewById(R.id.edit_plot));
        confirmDialog();
        assertEquals("请填写收货详址", save(add));
        assertFalse(add.isFinishing());
        // None of these saves reached the store, which still holds only its starting address.
        synchronized (store()) { assertEquals(1, store().addresses.size()); }
    }

    // ---------------------------------------------------------------- helpers

    static Store store() {
        // The server's in-memory store; tests lock on this same object for every access.
        return PrintServer.store();
    }

    /**
     * Creates a 500-unit enquiry for the customer through the server, then sets its status
     * directly so a test can place an order at any stage without driving the screens.
     */
    static Store.Order order(String type, String name, int status) {
        Store.Order o = PrintServer.createEnquiry(CUSTOMER, type, name, 500);
        synchronized (store()) { o.status = status; }
        return o;
    }

    /**
     * Saves an address for member 100 by calling the store's save handler directly under the lock,
     * with a fixed mobile and region ids, and returns the new address id.
     */
    static long address(String name, String detail) {
        Map<String, String> p = new HashMap<>();
        p.put("memberId", "100"); p.put("name", name); p.put("mobile", "13900000001"); p.put("address", detail);
        p.put("provinceId", "1"); p.put("cityId", "12"); p.put("districtId", "121");
        synchronized (store()) { return ((Store.Address) store().handle("/mobile/receiveAddress/save", p)).id; }
    }

    /**
     * Clicks, then runs all work posted to the main looper, so the effects of the click are
     * visible on return.
     */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Measures and lays out the whole window at 1080x1920; view pagers only create their pages
     * during layout.
     */
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView rv, int i) {
        // layOut() first, since a RecyclerView has no view holder for a position until it has been
        // laid out.
        return layOut(rv).findViewHolderForAdapterPosition(i).itemView;
    }

    /** Each row as "name status [visible text and buttons]". */
    static List<String> describe(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View r = row(rv, i);
            StringBuilder b = new StringBuilder(text(r, R.id.name).replace("印件名称:", "")).append(' ').append(text(r, R.id.status));
            for (int id : new int[]{R.id.text, R.id.button1, R.id.button2, R.id.button3})
                if (r.findViewById(id).getVisibility() == View.VISIBLE) b.append(' ').append(text(r, id).trim());
            out.add(b.toString());
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T frag(FragmentActivity a, Class<T> type) {
        // Returns the first attached fragment of the type and fails the test if there is none.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The order page's four tab lists: enquiries, to pay, in progress, to receive. */
    static List<RecyclerView> orderTabs(MainActivity main) {
        // Switches to the order tab and lays out so the pager's pages exist, then reads each
        // page's fragment from the adapter by position.
        tap(main.findViewById(R.id.radio_group).findViewById(R.id.tab2));
        layout(main);
        ViewPager pager = (ViewPager) frag(main, OrderFragment.class).getView().findViewById(R.id.view_pager);
        List<RecyclerView> out = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            Fragment f = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            out.add((RecyclerView) f.getView().findViewById(R.id.recycler_view));
        }
        return out;
    }

    /** Mine tab → the entry with this id → the screen it opens. */
    static <T extends Activity> T mine(Class<T> screen, int entry) {
        // Starts a fresh main screen, opens the mine tab, lays it out and taps the entry; the
        // screen that entry starts is returned.
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.radio_group).findViewById(R.id.tab3));
        layout(main);
        tap(frag(main, MineFragment.class).getView().findViewById(entry));
        return follow(main, screen);
    }

    static View addressRow(ConfrmOrderActivity c, int i) {
        // The text view of child i in the address list; its R.id.text tag is set once an address
        // has been chosen for that row.
        return ((ViewGroup) c.findViewById(R.id.address_layout)).getChildAt(i).findViewById(R.id.text);
    }

    static View payRow(ConfrmOrderActivity c, int i) {
        // Child i of the payment list, holding that payment's amount and time fields.
        return ((ViewGroup) c.findViewById(R.id.pay_layout)).getChildAt(i);
    }

    /** Taps address row i of the confirm screen and picks row n of AddressListActivity (pick mode). */
    static void pickAddress(ConfrmOrderActivity c, int i, int n) {
        tap(addressRow(c, i));
        AddressListActivity list = follow(c, AddressListActivity.class);
        // The address list must be opened in pick mode (boolean extra "mode"); tapping a row then
        // returns that address.
        assertTrue(list.getIntent().getBooleanExtra("mode", false));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
        idleUntil(() -> rows.getAdapter().getItemCount() > n);
        tap(row(rows, n));
        giveBack(c, list);
        // The result must tag the confirm row with the chosen address.
        assertTrue(addressRow(c, i).getTag(R.id.text) != null);
    }

    /** Hands a finished screen's result back to the screen that started it. */
    static void giveBack(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        // The child's own starting intent is used as the request, so the result is matched to the
        // call that started it.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pickItem(int which) {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        (d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.support.v7.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pickDate(int year, int month, int day) {
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // month is zero-based, as DatePickerDialog expects: 0 is January.
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int[] today() {
        // Formats today as year-month-day and subtracts 1 from the month, so 2031-3-9 becomes
        // {2031, 2, 9}, ready for pickDate.
        String[] d = new SimpleDateFormat("yyyy-M-d").format(new Date()).split("-");
        return new int[]{Integer.parseInt(d[0]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[2])};
    }

    /** Calls the page's JavaScript bridge as the H5 page does after saving. */
    static void js(WebViewActivity web, String id) throws Exception {
        // Fetches the object the screen registered as "getYangGao" and calls its getData(String)
        // by reflection, as the page's script would.
        Object bridge = shadowOf((WebView) web.findViewById(R.id.web_view)).getJavascriptInterface("getYangGao");
        Method m = bridge.getClass().getMethod("getData", String.class);
        m.setAccessible(true);
        m.invoke(bridge, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String submit(ConfrmOrderActivity c) {
        // Toasts are reset first so toast() returns what this tap showed.
        ShadowToast.reset();
        tap(c.findViewById(R.id.order_confirm));
        return toast();
    }

    static String save(AddAddressActivity a) {
        // Same as submit(): toasts are cleared, then the save button is tapped and the resulting
        // message returned.
        ShadowToast.reset();
        tap(a.findViewById(R.id.add_plot));
        return toast();
    }
}
