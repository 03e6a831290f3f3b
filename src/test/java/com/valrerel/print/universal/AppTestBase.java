package com.valrerel.print.universal;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrerel.member.utils.SharePerferenceUtils;
import com.valrerel.print.universal.net.PrintClient;
import com.valrerel.print.universal.server.PrintServer;
import com.valrerel.print.universal.server.Store;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import retrofit2.Retrofit;

/**
 * Starts the server replacement with fresh data on the port of the server_url setting before each
 * test, and gives the steps every job test takes: starting screens, waiting for the server's
 * answers on the paused main looper, reading what the user sees.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final long CUSTOMER = 100;

    @Before
    public void startServer() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        PrintServer.start(Integer.parseInt(url.replaceAll(".*:(\\d+)/?$", "$1")));
    }

    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle();
        PrintServer.stop();
    }

    /** One call to a server endpoint, as the app or a staff member would make it. */
    protected static Object call(String path, Object... kv) {
        synchronized (PrintServer.store()) {
            return PrintServer.store().handle(path, Store.form(kv));
        }
    }

    /** Runs the main looper until done holds: Retrofit posts its answers there. */
    protected static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits, without running the main looper, until no call of the app is in flight: each answer then waits on the looper. */
    protected static void awaitCalls() throws Exception {
        Field retrofit = PrintClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) ((Retrofit) retrofit.get(null)).callFactory()).dispatcher();
        long deadline = System.currentTimeMillis() + 10_000;
        while (calls.runningCallsCount() > 0) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    /** The session keys that LoginActivity writes. */
    protected static void login(long memberId, String loginType) {
        SharePerferenceUtils prefs = SharePerferenceUtils.getIns(RuntimeEnvironment.getApplication());
        prefs.putBoolean("IS_LOGIN", true);
        prefs.putString("LOGIN_TYPE", loginType);
        prefs.putLong("MEMBERID", memberId);
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        }
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, null);
    }

    /** Opens the screen that this one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next.getComponent().getClassName());
        }
        return launch(expected, next);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a list out tall enough that every row has its view, as a pager's unseen page or a short screen has not. */
    protected static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** Brings the list to rest at its last row, as the end of a fling does: its load-more listener sees it. */
    protected static void scrollToEnd(RecyclerView list) {
        layOut(list).scrollToPosition(list.getAdapter().getItemCount() - 1);
        for (int state : new int[]{RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_IDLE})
            ReflectionHelpers.callInstanceMethod(list, "setScrollState", ReflectionHelpers.ClassParameter.from(int.class, state));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first row of a work order's section (1 to 6). */
    protected static Store.Row row(Store.WorkOrder w, int section) {
        return section == 1 ? w.printingPuzzle.details.get(0) : new Store.Section[]{w.paperCuttingDepartment, w.printingDepartment,
                w.semiFinishedQuality, w.afterTheProcess, w.finishedQuality}[section - 2].detailDtos.get(0);
    }
}
