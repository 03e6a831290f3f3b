/*
 * Robolectric tests for the production staff's screens against the in-process PrintServer.
 * workOrder confirms payment for a customer order so that the server builds a work order with one
 * row for each of its six sections. step posts earlier section steps to updateStatus as a given
 * user, and detail logs in and opens WorkOrderDetailActivity once its contract number has loaded.
 * Tests tap the first-row buttons of each section list, follow the screen that starts, and pass
 * its result back with answer. They then check both the screen and the Store rows, where a row's
 * status is 1 when started and 2 when finished.
 */
package com.valrerel.print.universal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.valrerel.print.universal.fragment.ProduceOrderFragment;
import com.valrerel.print.universal.server.PrintServer;
import com.valrerel.print.universal.server.Store;
import com.valrerel.print.universal.ui.common.DialogActivity;
import com.valrerel.print.universal.ui.manage.OutSendRecordActivity;
import com.valrerel.print.universal.ui.manage.OutWorkActivity;
import com.valrerel.print.universal.ui.manage.ProduceMainActivity;
import com.valrerel.print.universal.ui.manage.RequisitionActivity;
import com.valrerel.print.universal.ui.manage.RequisitionConfirmActivity;
import com.valrerel.print.universal.ui.manage.UpNumberActivity;
import com.valrerel.print.universal.ui.manage.WorkOrderDetailActivity;
import com.valrerel.print.universal.ui.order.ContractConfirmActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Production jobs (issue 12): work-order lists, detail, section steps, picking, counts, records, scan. */
public class ProductionJobsTest extends AppTestBase {

    /** A customer's order whose payment was confirmed: the server made its work order (one row per section). */
    private static Store.WorkOrder workOrder(String name) {
        // Placed straight at status 3, the state from which the test confirms payment.
        Store.Order o = PrintServer.createEnquiry(CUSTOMER, "画册", name, 1000);
        o.status = 3;
        // The pay unit becomes the company name shown on the detail screen.
        call("/mobile/enquiryOrder/confirmPayInformation", "enquiryOrderId", o.enquiryOrderId, "payUnitName", "示例文化传媒有限公司");
        return PrintServer.store().workOrders.get(Integer.valueOf(o.workOrderId));
    }

    /** A step done earlier by the section's own staff, as the server takes it. */
    private static void step(Store.WorkOrder w, int section, int step, long user) {
        // objId names the section's row. status 1 starts the section, 2 finishes it, and the user
        // is whoever takes the step.
        call("/mobile/workOrder/updateStatus", "workOrderId", w.workOrderId, "objId", row(w, section).id,
                "type", section, "status", step, "userId", user);
    }

    private static Store.Order order(Store.WorkOrder w) {
        return PrintServer.store().orders.get(w.enquiryOrderId);
    }

    private static WorkOrderDetailActivity detail(long user, Store.WorkOrder w) {
        login(user, String.valueOf(user));
        WorkOrderDetailActivity a = launch(WorkOrderDetailActivity.class, new Intent().putExtra("orderId", String.valueOf(w.workOrderId)));
        // The detail has loaded once its contract number is no longer empty.
        idleUntil(() -> !text(a.getWindow().getDecorView(), R.id.contract_no).isEmpty());
        return a;
    }

    /** A button in the first row of a section list. */
    private static View button(Activity a, int list, int id) {
        // Only laid-out rows are children, so this reads the first row that is shown.
        return ((ListView) a.findViewById(list)).getChildAt(0).findViewById(id);
    }

    /** Hands the result of a screen opened for a result back to the screen that opened it. */
    private static void answer(Activity from, Activity screen) {
        // The opened screen must have finished. Its result code and intent are then handed to the
        // opener's onActivityResult.
        assertTrue(screen.isFinishing());
        shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static RecyclerView list(ProduceMainActivity a, int status) {
        // The status tabs are child fragments of ProduceOrderFragment, each marked by its "status"
        // argument.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof ProduceOrderFragment)
                for (Fragment tab : f.getChildFragmentManager().getFragments())
                    if (tab.getArguments().getInt("status") == status) return (RecyclerView) tab.getView().findViewById(R.id.recycler_view);
        throw new AssertionError("no tab " + status);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    @Test
    public void p1WorkOrderListsByStatus() {
        Store.WorkOrder waiting = workOrder("宣传册"), started = workOrder("单页广告");
        // The second work order has its first section started by user 4, so it lists under tab 1.
        step(started, 1, 1, 4);
        login(3, "3");
        ProduceMainActivity home = launch(ProduceMainActivity.class);
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tab_layout);
        // The total counts three: the two made here plus the work order the server holds from its
        // start.
        idleUntil(() -> tabs.getTabAt(3).getText().toString().equals("全部(3)"));
        assertEquals("待生产(2)", tabs.getTabAt(0).getText().toString());
        assertEquals("生产中(1)", tabs.getTabAt(1).getText().toString());
        assertEquals("已完成(0)", tabs.getTabAt(2).getText().toString());

        RecyclerView begun = list(home, 1);
        idleUntil(() -> begun.getChildCount() == 1);
        View item = begun.getChildAt(0);
        // The label of the step taken, here the first section started.
        assertEquals("工单状态:印刷制版", text(item, R.id.order_status));
        assertEquals("合同号:" + started.contractNo, text(item, R.id.contract_no));
        assertEquals("印件名称:单页广告", text(item, R.id.print_name));
        assertEquals(started.printer, text(item, R.id.machine_id));
        RecyclerView first = list(home, 0);
        idleUntil(() -> first.getChildCount() == 2);
        // The top row of the waiting list is the work order made here first.
        first.getChildAt(0).performClick();
        WorkOrderDetailActivity detail = follow(home, WorkOrderDetailActivity.class);
        idleUntil(() -> text(root(detail), R.id.contract_no).equals("合同号:" + waiting.contractNo));
    }

    @Test
    public void p2WorkOrderDetailShowsTheServersWorkOrderAndOpensTheContract() {
        Store.WorkOrder w = workOrder("宣传册");
        // Section 1 started and finished, so its row has a finish time.
        step(w, 1, 1, 4);
        step(w, 1, 2, 4);
        WorkOrderDetailActivity a = detail(3, w);
        assertEquals("示例文化传媒有限公司", text(root(a), R.id.company_name));
        assertEquals(w.printer, text(root(a), R.id.machine_id));
        assertEquals("印件名称:宣传册", text(root(a), R.id.print_name));
        assertEquals("数量:1000册", text(root(a), R.id.num));
        assertEquals("工单状态:印刷制版完成", text(root(a), R.id.order_status));
        // Each of the six section lists shows the print name in its first row.
        int[] lists = {R.id.print_list_view, R.id.cut_list_view, R.id.print_depart_list_view, R.id.print_panel_list_view, R.id.print_after_list_view, R.id.print_finish_list_view};
        for (int list : lists) assertEquals("宣传册", text(((ListView) a.findViewById(list)).getChildAt(0), R.id.name));
        View done = ((ListView) a.findViewById(R.id.print_list_view)).getChildAt(0);
        // The finished row shows the ordered quantity and the row's finish time.
        assertEquals("1000", text(done, R.id.num));
        assertEquals(row(w, 1).finishTime, text(done, R.id.time));

        // Opens the contract with the customer's enquiry order id, passed as a long extra.
        click(a, R.id.item_view);
        ContractConfirmActivity contract = follow(a, ContractConfirmActivity.class);
        assertEquals(w.enquiryOrderId, contract.getIntent().getLongExtra("orderId", 0));
        assertEquals("合同详情", text(root(contract), R.id.title_view));
    }

    @Test
    public void p3EachSectionStepMovesTheWorkOrderAndTheCustomersOrder() {
        Store.WorkOrder w = workOrder("宣传册");
        WorkOrderDetailActivity a = detail(3, w);
        // For each section: its list, its start button and its finish button.
        int[][] sections = {{R.id.print_list_view, R.id.start_print, R.id.finish_print}, {R.id.cut_list_view, R.id.start_cut, R.id.finish_cut},
                {R.id.print_depart_list_view, R.id.start, R.id.finish}, {R.id.print_panel_list_view, R.id.start_check, R.id.finish_check},
                {R.id.print_after_list_view, R.id.start_process, R.id.finish_process}, {R.id.print_finish_list_view, R.id.start_finish, R.id.finish_finish}};
        // One label for each step in order, kept exactly as the screen writes them, including the
        // trailing space.
        String[] labels = {"印刷制版", "印刷制版完成", "切纸领料", "切纸完成", "印刷中", "印刷完成", "半成品质检", "半成品质检完成", "后道工艺 ", "后道工艺完成", "成品质检", "成品质检完成"};
        // 4 is skipped: picking paper after the cut has started sets it (p4). So the cut start
        // gives 3 and the cut finish gives 5.
        int[] woStatus = {1, 2, 3, 5, 6, 7, 8, 9, 10, 11, 12, 13};
        for (int s = 0; s < 6; s++) {
            for (int k = 0; k < 2; k++) {
                View b = button(a, sections[s][0], sections[s][1 + k]);
                // Before the start, start is enabled and finish is not. After it, index 2 - k
                // swaps the two buttons.
                assertTrue(b.isEnabled());
                assertFalse(button(a, sections[s][0], sections[s][2 - k]).isEnabled());
                b.performClick();
                String label = "工单状态:" + labels[2 * s + k];
                idleUntil(() -> text(root(a), R.id.order_status).equals(label));
                assertEquals(woStatus[2 * s + k], w.status);
                // The customer's order runs 5 ahead of the work order, for example 1 gives 6 and
                // 13 gives 18.
                assertEquals(w.status + 5, order(w).status);
                assertEquals(k + 1, row(w, s + 1).status);
            }
        }
        // Once the last section is done its finish button is disabled, and the server has made the
        // order's single delivery.
        assertFalse(button(a, R.id.print_finish_list_view, R.id.finish_finish).isEnabled());
        assertEquals(1, PrintServer.store().deliveries.size());
    }

    @Test
    public void p4PickingPaperForACuttingRow() {
        Store.WorkOrder w = workOrder("宣传册");
        // The cut is started by user 12, the cutter, who then picks.
        step(w, 2, 1, 12);
        WorkOrderDetailActivity a = detail(12, w);
        button(a, R.id.cut_list_view, R.id.get).performClick();
        RequisitionConfirmActivity pick = follow(a, RequisitionConfirmActivity.class);
        // The pick screen loads what is left of the row's paper, all 1000 copies here.
        idleUntil(() -> text(root(pick), R.id.num).equals("1000"));
        assertEquals("铜版纸", text(root(pick), R.id.name));
        click(pick, R.id.confirm);
        answer(a, pick);
        // The pick moves the work order to 4 and the customer's order to 4 + 5 = 9.
        idleUntil(() -> text(root(a), R.id.order_status).equals("工单状态:切纸开始"));
        Store.Requisition r = PrintServer.store().requisitions.get(0);
        assertEquals(1000, r.pickNum);
        assertEquals("切纸员", r.pickorName);
        assertEquals(9, order(w).status);

        click(a, R.id.get_record);
        RequisitionActivity records = follow(a, RequisitionActivity.class);
        RecyclerView rows = (RecyclerView) records.findViewById(R.id.recycler_view);
        idleUntil(() -> rows.getChildCount() == 1);
        assertEquals("领料人:切纸员", text(rows.getChildAt(0), R.id.person_name));
        assertEquals("领取数量:1000", text(rows.getChildAt(0), R.id.num));
    }

    @Test
    public void p5CountingFinishedGoods() {
        Store.WorkOrder w = workOrder("宣传册");
        // The last section is started by user 10, who counts the finished goods.
        step(w, 6, 1, 10);
        WorkOrderDetailActivity a = detail(10, w);
        button(a, R.id.print_finish_list_view, R.id.finish_count).performClick();
        DialogActivity count = follow(a, DialogActivity.class);
        assertEquals("成品质检完成", text(root(count), R.id.title));
        assertEquals("印件数量(1000)", text(root(count), R.id.text));
        click(count, R.id.confirm_action);
        // Each empty field toasts its own message and keeps the dialog open.
        assertEquals("请输入合格数量", toast());
        type(count, R.id.good_num, "990");
        click(count, R.id.confirm_action);
        assertEquals("请输入包装要求", toast());
        // The second field takes the packing requirement.
        type(count, R.id.not_good_num, "纸箱装,每箱100本");
        click(count, R.id.confirm_action);
        answer(a, count);
        idleUntil(() -> text(((ListView) a.findViewById(R.id.print_finish_list_view)).getChildAt(0), R.id.num).equals("990"));
        View finished = ((ListView) a.findViewById(R.id.print_finish_list_view)).getChildAt(0);
        // The rejected count is derived: 1000 - 990 = 10.
        assertEquals("10", text(finished, R.id.not_good_num));
        assertEquals("纸箱装,每箱100本", text(finished, R.id.packRequire));
        Store.Row r = row(w, 6);
        assertEquals(990, r.goodNumber);
        assertEquals(10, r.notGoodNumber);
        assertEquals("纸箱装,每箱100本", r.packRequire);
        // Counting does not finish the row: it stays at status 1.
        assertEquals(1, r.status);
    }

    private static void enter(UpNumberActivity up, String... values) {
        // One row per machine key, in order. The count must match the keys the screen built.
        LinearLayout rows = (LinearLayout) up.findViewById(R.id.layout);
        assertEquals(values.length, rows.getChildCount());
        for (int i = 0; i < values.length; i++) ((EditText) rows.getChildAt(i).findViewById(R.id.num)).setText(values[i]);
        // The title bar's right text submits the counts.
        click(up, R.id.rightTxt);
    }

    @Test
    public void p6PerKeyCountsForPrintingCheckAndAfterPress() {
        Store.WorkOrder w = workOrder("宣传册");
        // Sections 3 to 5 are started by user 3, so their count buttons open the entry screen.
        for (int s = 3; s <= 5; s++) step(w, s, 1, 3);
        WorkOrderDetailActivity a = detail(3, w);

        button(a, R.id.print_depart_list_view, R.id.exchange).performClick();
        UpNumberActivity up = follow(a, UpNumberActivity.class);
        assertEquals("设置下机数量", text(root(up), R.id.title_view));
        assertEquals("1号机  请输入下机数量", text(((LinearLayout) up.findViewById(R.id.layout)).getChildAt(0), R.id.text));
        // Two machine keys: 600 and 400 copies off the press.
        enter(up, "600", "400");
        answer(a, up);
        settle();
        assertEquals(400, row(w, 3).deplaneNumbers.get(1).deplaneNumber);

        button(a, R.id.print_panel_list_view, R.id.change_check).performClick();
        up = follow(a, UpNumberActivity.class);
        assertEquals("设置合格数量", text(root(up), R.id.title_view));
        // The check screen shows each key's earlier count beside the field.
        assertEquals("1号机 下机数量(600),请输入合格数量", text(((LinearLayout) up.findViewById(R.id.layout)).getChildAt(0), R.id.text));
        enter(up, "590", "395");
        answer(a, up);
        settle();
        // The good count is summed: 590 + 395 = 985. The rejected count shown is 1000 - 985 = 15.
        assertEquals(985, row(w, 4).goodNumber);
        assertEquals("15", text(((ListView) a.findViewById(R.id.print_panel_list_view)).getChildAt(0), R.id.not_goods));

        button(a, R.id.print_after_list_view, R.id.exchange_after).performClick();
        up = follow(a, UpNumberActivity.class);
        // The after-press count starts from each key's good count in the check.
        assertEquals("590", text(((LinearLayout) up.findViewById(R.id.layout)).getChildAt(0), R.id.num));
        enter(up, "580", "390");
        answer(a, up);
        settle();
        assertEquals(580, row(w, 5).deplaneNumbers.get(0).deplaneNumber);
        assertEquals(390, row(w, 5).deplaneNumbers.get(1).deplaneNumber);
        // The after-press total: 580 + 390 = 970.
        assertEquals("970", text(((ListView) a.findViewById(R.id.print_after_list_view)).getChildAt(0), R.id.extra));
        // Section 5 was started last, so the work order stays at its started status, 10.
        assertEquals(10, w.status);
    }

    @Test
    public void p7RequisitionRecordsOfAWorkOrder() {
        Store.WorkOrder w = workOrder("宣传册");
        step(w, 2, 1, 12);
        // Two picks, 300 and then 200, both stored as requisitions.
        for (int n : new int[]{300, 200}) call("/mobile/workOrder/updateStatus", "workOrderId", w.workOrderId,
                "objId", row(w, 2).id, "type", 2, "status", 3, "userId", 12, "pickNum", n);
        login(3, "3");
        ProduceMainActivity home = launch(ProduceMainActivity.class);
        RecyclerView begun = list(home, 1);
        idleUntil(() -> begun.getChildCount() == 1);
        begun.getChildAt(0).findViewById(R.id.get_record).performClick();
        RequisitionActivity records = follow(home, RequisitionActivity.class);
        assertEquals("领料记录", text(root(records), R.id.title_view));
        RecyclerView rows = (RecyclerView) records.findViewById(R.id.recycler_view);
        idleUntil(() -> rows.getChildCount() == 2);
        // The newest pick is listed first.
        assertEquals("领取数量:200", text(rows.getChildAt(0), R.id.num));
        assertEquals("领取数量:300", text(rows.getChildAt(1), R.id.num));
        assertEquals("一号纸库", text(rows.getChildAt(1), R.id.name));
        // The second row shows the first stored requisition's pick time.
        assertEquals("日期:" + PrintServer.store().requisitions.get(0).pickTime, text(rows.getChildAt(1), R.id.time));
    }

    /** The two out-send records that the server holds from its start, for its seeded work order. */
    @Test
    public void p8OutSendRecordsAndOneRecord() {
        // The work order the server holds from its start, under key 1.
        Store.WorkOrder w = PrintServer.store().workOrders.get(1);
        WorkOrderDetailActivity a = detail(3, w);
        click(a, R.id.send_record);
        OutSendRecordActivity records = follow(a, OutSendRecordActivity.class);
        assertEquals("外发记录", text(root(records), R.id.title_view));
        RecyclerView rows = (RecyclerView) records.findViewById(R.id.recycler_view);
        idleUntil(() -> rows.getChildCount() == 2);
        assertEquals("印件名称:产品宣传画册", text(rows.getChildAt(0), R.id.name));
        assertEquals("外发单位:示例覆膜厂", text(rows.getChildAt(0), R.id.company_name));
        assertEquals("外发单位:示例烫金厂", text(rows.getChildAt(1), R.id.company_name));
        // The second record opens its own detail screen.
        rows.getChildAt(1).performClick();
        OutWorkActivity one = follow(records, OutWorkActivity.class);
        assertEquals(order(w).orderNo, text(root(one), R.id.orderNo));
        assertEquals("800", text(root(one), R.id.returnedNum));
        assertEquals("¥ 650.50", text(root(one), R.id.price));
        assertEquals("封面局部烫金", text(root(one), R.id.requirement));
    }

    @Test
    public void p9WorksheetScanOpensTheWorkOrder() {
        Store.WorkOrder w = workOrder("宣传册");
        login(5, "5");
        ProduceMainActivity home = launch(ProduceMainActivity.class);
        click(home, R.id.tab2);
        click(home, R.id.open_work_order);
        // Opening with an empty id toasts a hint and starts nothing.
        assertEquals("请扫描或输入工单ID", toast());
        EditText id = (EditText) home.findViewById(R.id.work_order_id);
        // The padded id is still accepted.
        id.setText(" " + w.workOrderId + " ");
        // The keyboard's done action opens the work order, just as the button does.
        id.onEditorAction(EditorInfo.IME_ACTION_DONE);
        WorkOrderDetailActivity a = follow(home, WorkOrderDetailActivity.class);
        idleUntil(() -> text(root(a), R.id.contract_no).equals("合同号:" + w.contractNo));
        // User 5 may start the print section.
        assertTrue(button(a, R.id.print_depart_list_view, R.id.start).isEnabled());
    }

    /** Each role may act only on its own section; the per-key counts are open to every role. */
    @Test
    public void rolesSeeOnlyTheirOwnSectionButtonsEnabled() {
        Store.WorkOrder w = workOrder("宣传册");
        // User ids in section order. Index r is the only section whose start button that user may
        // press.
        String[] roles = {"4", "12", "5", "11", "9", "10"};
        int[][] starts = {{R.id.print_list_view, R.id.start_print}, {R.id.cut_list_view, R.id.start_cut}, {R.id.print_depart_list_view, R.id.start},
                {R.id.print_panel_list_view, R.id.start_check}, {R.id.print_after_list_view, R.id.start_process}, {R.id.print_finish_list_view, R.id.start_finish}};
        for (int r = 0; r < roles.length; r++) {
            WorkOrderDetailActivity a = detail(Long.parseLong(roles[r]), w);
            for (int s = 0; s < starts.length; s++) assertEquals(roles[r] + "/" + s, r == s, button(a, starts[s][0], starts[s][1]).isEnabled());
            // Picking and counting need their section started, so both stay disabled for every
            // user here.
            assertFalse(button(a, R.id.cut_list_view, R.id.get).isEnabled());
            assertFalse(button(a, R.id.print_finish_list_view, R.id.finish_count).isEnabled());
            // The per-key count buttons are enabled for every user except index 2 (user 5) for
            // printing and index 4 (user 9) for after-press.
            assertEquals(r != 2, button(a, R.id.print_depart_list_view, R.id.exchange).isEnabled());
            assertEquals(r != 4, button(a, R.id.print_after_list_view, R.id.exchange_after).isEnabled());
        }
    }

    /** Picking offers only what is left of the row's paper; a finished row's counts are read-only. */
    @Test
    public void pickLeavesTheRestAndDoneRowsAreReadOnly() {
        Store.WorkOrder w = workOrder("宣传册");
        step(w, 2, 1, 12);
        // 400 of 1000 picked, so 600 are left to offer.
        call("/mobile/workOrder/updateStatus", "workOrderId", w.workOrderId,
                "objId", row(w, 2).id, "type", 2, "status", 3, "userId", 12, "pickNum", 400);
        step(w, 3, 1, 5);
        // The print section is finished, so its counts can be seen but not changed.
        step(w, 3, 2, 5);
        WorkOrderDetailActivity a = detail(3, w);
        button(a, R.id.cut_list_view, R.id.get).performClick();
        RequisitionConfirmActivity pick = follow(a, RequisitionConfirmActivity.class);
        idleUntil(() -> text(root(pick), R.id.num).equals("600"));

        View done = ((ListView) a.findViewById(R.id.print_depart_list_view)).getChildAt(0);
        assertTrue(done.findViewById(R.id.exchange).isEnabled());
        done.findViewById(R.id.exchange).performClick();
        UpNumberActivity up = follow(a, UpNumberActivity.class);
        // The finished row's counts have no submit button and fields that cannot be edited.
        assertFalse(up.findViewById(R.id.rightTxt).isShown());
        assertFalse(((LinearLayout) up.findViewById(R.id.layout)).getChildAt(0).findViewById(R.id.num).isEnabled());
    }

    @Test
    public void pickConfirmedBeforeItsQuantityCameReturnsNothing() {
        Store.WorkOrder w = workOrder("宣传册");
        step(w, 2, 1, 12);
        WorkOrderDetailActivity a = detail(12, w);
        button(a, R.id.cut_list_view, R.id.get).performClick();
        // The server stops before the pick screen loads its quantity.
        PrintServer.stop();
        RequisitionConfirmActivity pick = follow(a, RequisitionConfirmActivity.class);
        click(pick, R.id.confirm);
        // Confirming with no quantity returns nothing and leaves the screen open.
        assertFalse(pick.isFinishing());
    }

    @Test
    public void contractAndOutSendRecordsWaitForTheDetail() {
        // The detail never loads, so both taps start nothing.
        PrintServer.stop();
        login(3, "3");
        WorkOrderDetailActivity a = launch(WorkOrderDetailActivity.class, new Intent().putExtra("orderId", "1"));
        click(a, R.id.item_view);
        click(a, R.id.send_record);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** An id that the server does not know leaves the detail empty and the records toast its message. */
    @Test
    public void unknownWorkOrderShowsNothing() {
        login(3, "3");
        WorkOrderDetailActivity a = launch(WorkOrderDetailActivity.class, new Intent().putExtra("orderId", "999"));
        // The loading dialog closes after the server's answer for the unknown id.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(root(a), R.id.contract_no));
        assertEquals(0, ((ListView) a.findViewById(R.id.print_list_view)).getChildCount());
        launch(RequisitionActivity.class, new Intent().putExtra("orderId", "999"));
        idleUntil(() -> "工单不存在".equals(toast()));
    }

    /** The server's answer to the last step has reached the screen: the loading dialog is gone. */
    private static void settle() {
        // Used after count screens return, because their lists update without a fixed text to wait
        // for.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
