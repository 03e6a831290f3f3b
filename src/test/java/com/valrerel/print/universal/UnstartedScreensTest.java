/*
 * These tests launch screens that no app code starts and drive them through their inputs. result()
 * checks that a screen has closed with RESULT_OK and returns the intent it left behind. Values
 * come back under the "data" extra: typed text from ExtraActivity, a SaleMan from
 * ChoosePagerActivity, and a parcelable paper from NewPaperActivity. That paper is also checked in
 * the PrintServer store.
 */
package com.valrerel.print.universal;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.valrerel.print.universal.entity.SaleMan;
import com.valrerel.print.universal.server.PrintServer;
import com.valrerel.print.universal.server.Store;
import com.valrerel.print.universal.ui.account.AccountCheckActivity;
import com.valrerel.print.universal.ui.manage.CustomAskDetailActivity;
import com.valrerel.print.universal.ui.order.ExtraActivity;
import com.valrerel.print.universal.ui.order.paper.ChoosePagerActivity;
import com.valrerel.print.universal.ui.order.paper.NewPaperActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Issue 14: the screens that nothing in the app starts open when started and do their job. */
public class UnstartedScreensTest extends AppTestBase {

    /**
     * Call this only after the screen has closed. It asserts the finish and the OK code before
     * returning the result intent.
     */
    private static Intent result(Activity a) {
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent();
    }

    @Test
    public void extraReturnsTheTypedText() {
        ExtraActivity extra = launch(ExtraActivity.class);
        assertEquals("特殊要求", text(extra.getWindow().getDecorView(), R.id.title_view));
        type(extra, R.id.content, "加急，周五前送到");
        // Clicking rightTxt confirms the entry. The screen is expected to close with the typed
        // text.
        click(extra, R.id.rightTxt);
        assertEquals("加急，周五前送到", result(extra).getStringExtra("data"));
    }

    @Test
    public void choosePagerListsTheSalesmenAndReturnsTheTappedOne() {
        ChoosePagerActivity choose = launch(ChoosePagerActivity.class);
        RecyclerView list = (RecyclerView) choose.findViewById(R.id.recycler_view);
        // The rows are bound after launch, so the test waits until all three salesmen are laid out
        // before reading their names.
        idleUntil(() -> list.getChildCount() == 3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), R.id.name));
        }
        assertEquals(asList("前台业务", "业务员张三", "业务员李四"), names);
        // Row 1 is "业务员张三", and tapping it must return the SaleMan with id 21.
        list.getChildAt(1).performClick();
        assertEquals(21, ((SaleMan) result(choose).getSerializableExtra("data")).getId());
    }

    @Test
    public void newPaperIsStoredByTheServerAndReturned() {
        NewPaperActivity paper = launch(NewPaperActivity.class);
        assertEquals("新增纸张", text(paper.getWindow().getDecorView(), R.id.title_view));
        type(paper, R.id.name, "铜版纸157g");
        type(paper, R.id.price, "0.85");
        click(paper, R.id.rightTxt);
        // Saving goes through the server and finishes later, so the test waits for the screen to
        // close before reading the result.
        idleUntil(paper::isFinishing);
        assertNotNull(result(paper).getParcelableExtra("data"));
        // The test expects the new paper as the first entry in the store's paper list.
        Store.Paper stored = PrintServer.store().papers.get(0);
        assertEquals(asList("铜版纸157g", "0.85"), asList(stored.name, stored.price));
    }

    @Test
    public void newPaperNeedsNameAndPrice() {
        NewPaperActivity paper = launch(NewPaperActivity.class);
        // Checks run in order: name first, then price, then price format. Each toast names only
        // the first problem found.
        click(paper, R.id.rightTxt);
        assertEquals("请输入名称", toast());
        type(paper, R.id.name, "铜版纸157g");
        click(paper, R.id.rightTxt);
        assertEquals("请输入价格", toast());
        type(paper, R.id.price, "八毛五");
        click(paper, R.id.rightTxt);
        // The format error is awaited rather than read at once. Afterwards the screen stays open
        // and nothing is stored.
        idleUntil(() -> "价格格式错误".equals(toast()));
        assertFalse(paper.isFinishing());
        assertTrue(PrintServer.store().papers.isEmpty());
    }

    @Test
    public void thePlainScreensShowTheirText() {
        // contains needs an exact match with one whole visible text.
        assertTrue(RoutingTest.texts(launch(AccountCheckActivity.class)).contains("账号审核中，请耐心等待"));
        assertTrue(RoutingTest.texts(launch(CustomAskDetailActivity.class)).contains("询价详情"));
    }
}
