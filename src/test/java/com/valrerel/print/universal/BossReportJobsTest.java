/*
 * Checks the four boss report screens over data built through the server's endpoints. Each test
 * logs in as member 1 with type "1", clicks a tile on BossMainActivity and follows the screen it
 * started. contract() drives an enquiry through submit, pay information and confirmation to a
 * signed order. paid() adds a card prepay and, optionally, a printed count on the work order's
 * printing department row. shows() reads the recycler's rows as price|order no|name|time and idles
 * the main looper until they equal the expected list. Store objects are read and changed under the
 * same store lock that call() takes.
 */
package com.valrerel.print.universal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.valrerel.print.universal.server.PrintServer;
import com.valrerel.print.universal.server.Store;
import com.valrerel.print.universal.ui.manage.BossMainActivity;
import com.valrerel.print.universal.ui.manage.check.AchievementCheckActivity;
import com.valrerel.print.universal.ui.manage.check.FinanceCheckActivity;
import com.valrerel.print.universal.ui.manage.check.PrintMachineCheckActivity;
import com.valrerel.print.universal.ui.manage.check.WorkOrderCheckActivity;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Boss jobs B1-B4: the four reports, reached from the boss menu, over data made through the server. */
public class BossReportJobsTest extends AppTestBase {

    // ---------------------------------------------------------------- jobs

    @Test
    public void workOrderReportShowsTheOrdersOfTodaysWorkOrders() {
        // Its work order reports 980 printed copies; its expected row follows the seeded order's
        // row.
        Store.Order o = paid("海报", "甲公司", "2000", 980);
        Activity a = report(R.id.layout1, WorkOrderCheckActivity.class);
        assertEquals("工单查询", text(a, R.id.title_view));
        Store.Order s = seeded();
        // The work order report shows the order's amount and order number with the work order's
        // contractTime, not the order's own time.
        shows(a, "￥:8000|订单号:" + s.orderNo + "|示例文化传媒有限公司|" + workOrder(s).contractTime,
                "￥:2000|订单号:" + o.orderNo + "|甲公司|" + workOrder(o).contractTime);
    }

    @Test
    public void pressOutputReportShowsThePrintedCopiesOfEachWorkOrder() {
        Store.Order o = paid("海报", "甲公司", "2000", 980);
        Store.WorkOrder w = workOrder(o);
        Activity a = report(R.id.layout2, PrintMachineCheckActivity.class);
        assertEquals("印刷机产量查询", text(a, R.id.title_view));
        Store.WorkOrder s = workOrder(seeded());
        // The seeded work order is expected at 0 copies, while o's row carries the 980 reported by
        // paid() and the printer name stored on its work order.
        shows(a, "0|合同号:" + s.contractNo + "|1号海德堡四色机|" + s.contractTime, "980|合同号:" + w.contractNo + "|" + w.printer + "|" + w.contractTime);
    }

    @Test
    public void performanceReportShowsSignedContractsOnly() {
        // Signed but never prepaid, so it has no work order and still appears in the performance
        // report.
        Store.Order o = contract("画册", "乙公司", "3500");
        // An enquiry that is never submitted or signed; it must not appear among the rows.
        PrintServer.createEnquiry(CUSTOMER, "单页", "未签单", 100);
        Activity a = report(R.id.layout3, AchievementCheckActivity.class);
        assertEquals("业绩查询", text(a, R.id.title_view));
        Store.Order s = seeded();
        shows(a, "￥:8000|订单号:" + s.orderNo + "|示例文化传媒有限公司|" + s.contractTime, "￥:3500|订单号:" + o.orderNo + "|乙公司|" + o.contractTime);
    }

    @Test
    public void financeReportShowsTheUnpaidInstallments() {
        // A printed count of 0 skips the press report, so only the prepay changes the order.
        paid("海报", "甲公司", "2000", 0);
        Activity a = report(R.id.layout4, FinanceCheckActivity.class);
        assertEquals("财务查询", text(a, R.id.title_view));
        assertEquals("待付款", text(a, R.id.status));
        // A single row is expected, for o's unpaid second half due today; the price, order number
        // and name fields of an installment row are empty.
        shows(a, "|||" + LocalDate.now());
    }

    // ---------------------------------------------------------------- choices

    /** Radios 1-3 are today, this week and this month; 4 is the range picked with the date pickers. */
    @Test
    public void eachPeriodRadioRefetchesItsPeriod() {
        // monday is this week's Monday and month starts at the first of this month; the loop below
        // moves month past this week.
        LocalDate today = LocalDate.now(), monday = today.with(DayOfWeek.MONDAY), month = today.withDayOfMonth(1);
        // Example: if this week runs from the 1st to the 7th, month starts inside it and moves to
        // the 8th. If the week began in the previous month and ends on the 4th, month stops at the
        // 5th. If the 1st is before Monday, the loop does not run.
        while (!month.isBefore(monday) && !month.isAfter(monday.plusDays(6))) {
            month = month.plusDays(1); // a day of this month outside this week
        }
        Store.Order t = contract("今日", "甲公司", "100"), m = contract("本月", "乙公司", "200"), old = contract("旧单", "丙公司", "300");
        // m is moved into this month but outside this week, and old to 2020, so each radio selects
        // a different set of rows.
        synchronized (PrintServer.store()) {
            m.contractTime = month + " 10:00:00";
            old.contractTime = "2020-01-15 10:00:00";
        }
        Store.Order s = seeded(); // signed now
        String rowS = "￥:8000|订单号:" + s.orderNo + "|示例文化传媒有限公司|" + s.contractTime, rowT = "￥:100|订单号:" + t.orderNo + "|甲公司|" + t.contractTime, rowM = "￥:200|订单号:" + m.orderNo + "|乙公司|" + m.contractTime,
                rowO = "￥:300|订单号:" + old.orderNo + "|丙公司|2020-01-15 10:00:00";
        // The report opens on today: only the seeded order and t were signed today.
        Activity a = report(R.id.layout3, AchievementCheckActivity.class);
        shows(a, rowS, rowT);
        click(a, R.id.radio3);
        // This month adds m, whose contract day lies in the month but outside the week.
        shows(a, rowS, rowT, rowM);
        click(a, R.id.radio2);
        // This week drops m again, and the date range row stays hidden for the fixed periods.
        shows(a, rowS, rowT);
        assertEquals(View.GONE, a.findViewById(R.id.time_layout).getVisibility());

        click(a, R.id.radio4); // no dates picked yet: no bounds
        assertEquals(View.VISIBLE, a.findViewById(R.id.time_layout).getVisibility());
        // With no bounds the query returns every signed order, including old from 2020.
        shows(a, rowS, rowT, rowM, rowO);
        // Picks 2020-01-01 to 2020-01-31, which holds only old's contract day.
        pick(a, R.id.start_time, 2020, 1, 1);
        pick(a, R.id.end_time, 2020, 1, 31);
        assertEquals("2020-01-01", text(a, R.id.start_time));
        assertEquals("2020-01-31", text(a, R.id.end_time));
        click(a, R.id.radio1);
        // The fixed periods ignore the picked range.
        shows(a, rowS, rowT);
        click(a, R.id.radio4); // the picked range is sent with the next query
        // Choosing the range again sends the picked dates, so only old's row remains.
        shows(a, rowO);
    }

    /** 待付款 = unpaid installments (the first query), 待发货 = paid ones of orders not yet shipped, 全部 = all. */
    @Test
    public void financeStatusChoiceRefetchesWithThatStatus() {
        Store.Order o = paid("海报", "甲公司", "2000", 0);
        // Expected rows for the finance report: due is o's unpaid second half, dated today; paid
        // and seededPaid are the first installments, dated when they were paid.
        String due = "|||" + LocalDate.now(), paid, seededPaid; // the seeded order's second half is due later, not today
        synchronized (PrintServer.store()) {
            // paidTime is read under the store lock.
            paid = "|||" + o.payParams.get(0).paidTime;
            seededPaid = "|||" + seeded().payParams.get(0).paidTime;
        }
        Activity a = report(R.id.layout4, FinanceCheckActivity.class);
        shows(a, due);
        // The status dialog's second item; the label shows the chosen status.
        status(a, 1);
        assertEquals("待发货", text(a, R.id.status));
        shows(a, seededPaid, paid);
        status(a, 2);
        // The third item, all installments: the paid ones first, then the due one.
        shows(a, seededPaid, paid, due);
        status(a, 0);
        // The first item brings back the opening query.
        shows(a, due);
    }

    // ---------------------------------------------------------------- helpers

    /** The boss logs in, opens the menu tile and gets the report screen. */
    private static <T extends Activity> T report(int tile, Class<T> screen) {
        // login() writes the session keys that mark member 1 as logged in with login type "1".
        login(1, "1");
        BossMainActivity boss = launch(BossMainActivity.class);
        click(boss, tile);
        return follow(boss, screen);
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Waits until the list shows these rows (price|order no|name|time), then checks them. */
    private static void shows(Activity a, String... rows) {
        List<String> expected = Arrays.asList(rows);
        try {
            // idleUntil throws AssertionError after 10 seconds; the catch repeats the comparison
            // with assertEquals so a failure shows both lists instead of "timed out".
            idleUntil(() -> rows(a).equals(expected));
        } catch (AssertionError timedOut) {
            assertEquals(expected, rows(a));
        }
    }

    private static List<String> rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Only attached children are read below, so the list is laid out tall when fewer children
        // exist than adapter items.
        if (list.getAdapter() != null && list.getChildCount() < list.getAdapter().getItemCount()) { // rows below the screen's end
            layOut(list);
        }
        List<String> out = new ArrayList<>();
        // Rows are read in child order, which is the order the list lays them out from the top.
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            out.add(text(r, R.id.price) + "|" + text(r, R.id.order_no) + "|" + text(r, R.id.custom_name) + "|" + text(r, R.id.date_time));
        }
        return out;
    }

    private static void pick(Activity a, int label, int year, int month, int day) {
        click(a, label);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based: January is passed as 1 and becomes 0.
        dialog.updateDate(year, month - 1, day);
        // The positive button hands the picked date to the screen, which writes it into the label
        // as yyyy-MM-dd.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void status(Activity a, int which) {
        click(a, R.id.status);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the item through the dialog's ListView with the adapter's own view for that
        // position, as a tap on the row would.
        items.performItemClick(items.getAdapter().getView(which, null, items), which, which);
    }

    /** An order of the customer, through the server's endpoints up to the signed contract (two halves due today). */
    private static Store.Order contract(String name, String unit, String price) {
        // A fresh enquiry of the customer for 1000 copies; today is the date used for delivery and
        // installments.
        String id = PrintServer.createEnquiry(CUSTOMER, "单页", name, 1000).enquiryOrderId, today = LocalDate.now().toString();
        Store.Address ad = (Store.Address) call("/mobile/receiveAddress/save", "memberId", "100", "name", "王五", "mobile", "13900000000",
                "address", "科技园1号", "provinceId", "1", "cityId", "12", "districtId", "121");
        // Submits the enquiry as an order with the saved address and one installment of 100, all
        // dated today.
        call("/mobile/enquiryOrder/submitOrder", "enquiryOrderId", id, "name", name, "deliveryPeriod", today, "deliveryMethod", "送货上门",
                "packMethod", "纸箱", "payUnitName", unit, "deliveryCount", "1", "addressIds", String.valueOf(ad.id), "payCount", "1", "times", today, "amounts", "100");
        // The price becomes the report amount; two installments of 50 each, both due today, give
        // the two halves the finance report lists.
        call("/mobile/enquiryOrder/setPayInformation", "enquiryOrderId", id, "price", price, "payCount", "2", "times", today + "," + today,
                "amounts", "50,50", "deliveryPeriod", today, "name", "王五", "mobile", "13900000000", "address", "科技园1号", "deliveryNum", "1000");
        // confirmContract answers with the signed Order, which the tests use as the row source.
        return (Store.Order) call("/mobile/enquiryOrder/confirmContract", "enquiryOrderId", id);
    }

    /** A signed order whose first half is paid by card (which opens its work order); printed copies reported by the press. */
    private static Store.Order paid(String name, String unit, String price, int printed) {
        Store.Order o = contract(name, unit, price);
        // workOrder(o) looks up o.workOrderId, which is expected to be set once this prepay is
        // made.
        call("/mobile/pay/prePay", "enquiryOrderId", o.enquiryOrderId, "type", "3", "account", "6222020200112233445");
        if (printed > 0) {
            Store.WorkOrder w = workOrder(o);
            // Reports printed copies on the first row of the printing department section;
            // finishedNum is the count the press output report shows.
            call("/mobile/workOrder/updateStatus", "workOrderId", String.valueOf(w.workOrderId), "type", "3", "status", "4",
                    "objId", String.valueOf(w.printingDepartment.detailDtos.get(0).id), "userId", "5", "finishedNum", String.valueOf(printed));
        }
        return o;
    }

    /** The order the server seeds at start (the first one): signed and half paid today, its work order opened. */
    private static Store.Order seeded() {
        synchronized (PrintServer.store()) {
            // The first value the store's orders map yields.
            return PrintServer.store().orders.values().iterator().next();
        }
    }

    private static Store.WorkOrder workOrder(Store.Order o) {
        synchronized (PrintServer.store()) {
            // workOrderId is parsed to the Integer key of the workOrders map; a non-numeric id
            // throws NumberFormatException.
            return PrintServer.store().workOrders.get(Integer.valueOf(o.workOrderId));
        }
    }
}
