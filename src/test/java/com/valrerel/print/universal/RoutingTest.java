/*
 * These tests check where the launcher sends the user and what each destination screen shows.
 * start() launches SplashActivity, runs the main looper past its fade, checks that the splash is
 * finishing, and hands the screen it started to follow. texts() gathers the visible text of a
 * screen so a test can check for labels. The session test seeds each login type before launching.
 * The push test counts PushManager initializations as permissions are granted or refused.
 */
package com.valrerel.print.universal;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrerel.print.universal.ui.account.LoginActivity;
import com.valrerel.print.universal.ui.common.SplashActivity;
import com.valrerel.print.universal.ui.manage.BossMainActivity;
import com.valrerel.print.universal.ui.manage.BusinessMainActivity;
import com.valrerel.print.universal.ui.manage.DriverMainActivity;
import com.valrerel.print.universal.ui.manage.ProduceMainActivity;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.valrerel.member.utils.SharePerferenceUtils;
import com.valrerel.print.universal.server.PrintServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Issue 6: SplashActivity routes a fresh start to login and a saved session to its home. */
public class RoutingTest extends AppTestBase {

    /** Starts the launcher, lets its 2 s fade end and opens the screen it routes to. */
    private static <T extends Activity> T start(Class<T> expected) {
        Activity splash = launch(SplashActivity.class);
        // Idling for 3 s runs every delayed task due in that window. That leaves a second of
        // margin past the fade, so the routing step has already run when isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        return follow(splash, expected);
    }

    /**
     * Walks the view tree depth first, adding a TextView's text before visiting any children.
     * Children are visited in index order. A TextView is skipped if isShown is false (it or an
     * ancestor is hidden) or it has no text. The list passed in is filled and returned, so the
     * result can be used directly.
     */
    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        // The instanceof test sits in the loop condition, so a view that is not a ViewGroup never
        // enters the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    static List<String> texts(Activity a) {
        // Starting from the decor view also takes in the title bar and any tabs outside the
        // content layout.
        return texts(a.getWindow().getDecorView(), new ArrayList<>());
    }

    @Test
    public void aFreshStartReachesTheLoginScreen() {
        LoginActivity login = start(LoginActivity.class);
        // The message argument is the whole collected list, so a failure shows what the screen
        // actually displayed.
        assertTrue(texts(login).toString(), texts(login).containsAll(asList("登录", "忘记密码", "注册", "管理人员登录")));
    }

    @Test
    public void aSavedSessionReachesTheHomeOfItsLoginTypeWithItsTabs() {
        // Seven login types (3, 4, 5, 9, 10, 11, 12) share this production home, so they share one
        // expected list.
        List<String> produce = asList("工单", "扫码", "我的", "待生产(1)", "生产中(0)", "已完成(0)", "全部(1)", "扫描工单");
        // Each row holds the login type as a string, the home class expected for it, and the
        // labels that must appear there.
        Object[][] homes = {
                {"-1", MainActivity.class, asList("首页", "订单", "我的", "我要印刷", "询价单", "待付款", "进行中", "待收货")},
                {"1", BossMainActivity.class, asList("工作台", "我的", "工单查询", "印刷机产量查询", "业绩查询", "财务查询")},
                {"13", BusinessMainActivity.class, asList("工作台", "我的", "其他订单", "待处理(0)", "已完成(1)", "全部(1)")},
                {"3", ProduceMainActivity.class, produce}, {"4", ProduceMainActivity.class, produce},
                {"5", ProduceMainActivity.class, produce}, {"9", ProduceMainActivity.class, produce},
                {"10", ProduceMainActivity.class, produce}, {"11", ProduceMainActivity.class, produce},
                {"12", ProduceMainActivity.class, produce},
                {"7", DriverMainActivity.class, asList("工作台", "我的", "送货单", "待送货", "送货中", "已送达")}};
        for (Object[] home : homes) {
            // The session as LoginActivity leaves it: the flags and the member as JSON.
            long id = "-1".equals(home[0]) ? CUSTOMER : Long.parseLong((String) home[0]);
            login(id, (String) home[0]);
            // The member JSON is taken from the server store by the same id, so the screen sees
            // the record the store holds.
            SharePerferenceUtils.getIns(RuntimeEnvironment.getApplication())
                    .putString("member", new Gson().toJson(PrintServer.store().members.get(id)));
            @SuppressWarnings("unchecked")
            Activity screen = start((Class<? extends Activity>) home[1]);
            List<?> expected = (List<?>) home[2];
            // Counts such as "待生产(1)" depend on store data loaded after launch, so the test waits
            // for all labels instead of checking at once.
            idleUntil(() -> texts(screen).containsAll(expected));
            // This fails if a home screen closes itself after loading.
            assertFalse(home[0] + " left its home", screen.isFinishing());
        }
    }

    @Test
    public void pushStartsAtOnceWithThePermissionsElseOnlyOnTheStorageGrant() {
        PushManager push = PushManager.getInstance();
        // Counts are compared with this starting value, so initializations made earlier in the
        // process don't affect the result.
        int before = push.getInitializeCount();
        SplashActivity splash = launch(SplashActivity.class);
        // With the manifest permissions already granted, the splash requests nothing and starts
        // push right away.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertEquals(before + 1, push.getInitializeCount());

        // Nothing granted (Robolectric grants the app's own manifest permissions unless the
        // package lists none): the splash asks, and only the storage grant starts push.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).requestedPermissions = null;
        splash = launch(SplashActivity.class);
        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        // The request lists storage first, then phone state, in that order.
        assertEquals(asList(asked), asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions));
        // Storage refused with phone state granted must not start push. Granting storage alone on
        // the next call must start it.
        splash.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals(before + 1, push.getInitializeCount());
        splash.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(before + 2, push.getInitializeCount());
    }
}
