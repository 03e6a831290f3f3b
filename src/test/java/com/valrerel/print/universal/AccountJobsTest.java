/*
 * Robolectric tests that drive the account screens (start, login, register, choose a salesman,
 * reset and change the password, profile, avatar, cache, logout) against the local PrintServer.
 * Each test builds activities, types into and taps their views, and advances the paused main
 * looper until asynchronous responses land. Results are checked through started intents, toasts,
 * the app's shared preferences and the server's in-memory store, which the tests also seed or stop
 * to set up each case.
 */
package com.valrerel.print.universal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.valrerel.common.imageselector.MultiImageSelectorActivity;
import com.valrerel.member.utils.SharePerferenceUtils;
import com.valrerel.print.universal.entity.SaleMan;
import com.valrerel.print.universal.server.PrintServer;
import com.valrerel.print.universal.server.Store;
import com.valrerel.print.universal.ui.account.ChooseSalesmanActivity;
import com.valrerel.print.universal.ui.account.LoginActivity;
import com.valrerel.print.universal.ui.account.RegistActivity;
import com.valrerel.print.universal.ui.account.UpdateNickActivity;
import com.valrerel.print.universal.ui.account.UpdatePwdActivity;
import com.valrerel.print.universal.ui.common.ResetPwdActivity;
import com.valrerel.print.universal.ui.common.SplashActivity;
import com.valrerel.print.universal.ui.manage.BossMainActivity;
import com.valrerel.print.universal.ui.manage.BusinessMainActivity;
import com.valrerel.print.universal.ui.manage.DriverMainActivity;
import com.valrerel.print.universal.ui.manage.ProduceMainActivity;
import com.valrerel.print.universal.ui.mine.PersonInfoActivity;
import com.valrerel.print.universal.ui.mine.SalesmanListActivity;
import com.valrerel.print.universal.ui.mine.SettingActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Account jobs A1-A10 (gaps/jobs.md §2.A), from the app's start or the Mine tab. */
public class AccountJobsTest extends AppTestBase {
    private static final String CUSTOMER_MOBILE = "13800000000";

    /**
     * The same preference store the app writes at login, so tests can read LOGIN_TYPE, MEMBERID
     * and IS_LOGIN directly.
     */
    private static SharePerferenceUtils prefs() {
        return SharePerferenceUtils.getIns(RuntimeEnvironment.getApplication());
    }

    /**
     * Reads the member from the server's store rather than from the app, so assertions see what
     * the server actually saved.
     */
    private static Store.Member member(long id) {
        return PrintServer.store().members.get(id);
    }

    /** The app's start: the splash fades and opens the next screen. */
    private static Activity start() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The looper clock is paused, so the splash's delayed work only runs once 3 seconds are
        // advanced here, with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    /** Types and taps login on the login screen, and waits until it opens a screen. */
    private static String logIn(LoginActivity login, String mobile, String pwd) {
        type(login, R.id.user_name, mobile);
        type(login, R.id.pwd, pwd);
        click(login, R.id.login_btn);
        // Uses peek, which leaves the intent queued, so a later follow call can still consume it.
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).peekNextStartedActivity().getComponent().getClassName();
    }

    /** The customer's home on its Mine tab; the cached member holds an old name. */
    private static ActivityController<MainActivity> mine() {
        login(CUSTOMER, "-1");
        // Overwrites the cached member with an old name, so a test that then sees the server's
        // name "测试客户" proves the screen reloaded it.
        prefs().putString("member", "{\"id\":100,\"userName\":\"旧名\",\"authorityType\":\"-1\"}");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Switches the home screen to its Mine tab; the idle that follows lets the tab's content
        // load.
        home.get().findViewById(R.id.radio_group).findViewById(R.id.tab3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Hands the result of a finished screen back to the screen that started it for a result. */
    private static void back(Activity from, Activity to) {
        // Fails fast when the screen never finished, instead of delivering a result it never meant
        // to return.
        assertTrue(from.isFinishing());
        // Passing the finished screen's own intent lets Robolectric match it to the request code
        // from startActivityForResult.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitToast(String text) {
        idleUntil(() -> text.equals(toast()));
    }

    private static File jpeg(File file, int size) throws IOException {
        // Writes a real black size-by-size JPEG, so app code that decodes or uploads the file gets
        // valid image bytes.
        ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    @Test
    public void a1LogInAsCustomerFromTheStart() {
        LoginActivity login = follow(start(), LoginActivity.class);
        // logIn returns the class name of the screen the login started; a customer lands on
        // MainActivity.
        assertEquals(MainActivity.class.getName(), logIn(login, CUSTOMER_MOBILE, "123456"));
        follow(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("-1", prefs().getString("LOGIN_TYPE", null));
        assertEquals(CUSTOMER, prefs().getLong("MEMBERID", 0));
        assertTrue(prefs().getBoolean("IS_LOGIN", false));
    }

    @Test
    public void a1EachStaffTypeLogsInToItsHome() {
        // Each row pairs an authority type with its home; the types 3, 4, 5, 9, 10, 11 and 12 all
        // open ProduceMainActivity.
        Object[][] homes = {{1, BossMainActivity.class}, {13, BusinessMainActivity.class}, {3, ProduceMainActivity.class},
                {4, ProduceMainActivity.class}, {5, ProduceMainActivity.class}, {9, ProduceMainActivity.class},
                {10, ProduceMainActivity.class}, {11, ProduceMainActivity.class}, {12, ProduceMainActivity.class},
                {7, DriverMainActivity.class}};
        for (Object[] home : homes) {
            LoginActivity login = launch(LoginActivity.class);
            click(login, R.id.manage_entrance);
            // The register link is hidden once the staff entrance is chosen.
            assertFalse(login.findViewById(R.id.regist).isShown());
            // Builds the staff mobile from the type, e.g. 7 gives "13800000007".
            String mobile = String.format("138000000%02d", (Integer) home[0]);
            assertEquals(mobile, ((Class<?>) home[1]).getName(), logIn(login, mobile, "123456"));
            assertEquals(String.valueOf(home[0]), prefs().getString("LOGIN_TYPE", null));
            // getNextStartedActivity removes one intent per call, so this loop empties the queue
            // and the next row's peek sees only its own start.
            while (shadowOf(login).getNextStartedActivity() != null) {
                // each home is asserted once; the next login starts from none
            }
        }
    }

    @Test
    public void a1LoginButtonNeedsBothFieldsAndAWrongPasswordShowsTheServersMessage() {
        LoginActivity login = launch(LoginActivity.class);
        View button = login.findViewById(R.id.login_btn);
        type(login, R.id.user_name, CUSTOMER_MOBILE);
        // With only the mobile typed, the button stays disabled; it needs both fields.
        assertFalse(button.isEnabled());
        type(login, R.id.pwd, "000000");
        assertTrue(button.isEnabled());
        click(login, R.id.login_btn);
        waitToast("密码错误");
        assertFalse(login.isFinishing());
        assertFalse(prefs().getBoolean("IS_LOGIN", false));
        // Emptying a field disables the button again.
        type(login, R.id.user_name, "");
        assertFalse(button.isEnabled());
    }

    @Test
    public void a1ALoginTheServerDoesNotAnswerClosesTheDialogAndSaysSo() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.user_name, CUSTOMER_MOBILE);
        type(login, R.id.pwd, "123456");
        // With the server stopped, the login request fails, which tests the error toast and that
        // the progress dialog is closed.
        PrintServer.stop();
        click(login, R.id.login_btn);
        waitToast("网络异常");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void a1AStaffLoginWithNoHomeOpensNoScreenTappedEarlier() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.regist);
        // Consuming the register intent here means the assertNull at the end sees only what the
        // staff login started.
        assertEquals(RegistActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        click(login, R.id.manage_entrance);
        type(login, R.id.user_name, "13800000021");
        type(login, R.id.pwd, "123456");
        click(login, R.id.login_btn);
        // Waiting for type "2" to be stored shows that the login response was handled before the
        // test checks that no screen was opened.
        idleUntil(() -> "2".equals(prefs().getString("LOGIN_TYPE", null)));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void a2a3RegisterThenPickTheSalesman() {
        LoginActivity login = follow(start(), LoginActivity.class);
        click(login, R.id.regist);
        RegistActivity regist = follow(login, RegistActivity.class);
        type(regist, R.id.user_name, "13900000001");
        click(regist, R.id.validate_code_txt);
        waitToast("发送成功");
        // The send-code view is disabled after a successful send.
        assertFalse(regist.findViewById(R.id.validate_code_txt).isEnabled());
        // Reads the code the server issued to this number, so the registration passes the server's
        // check.
        type(regist, R.id.validate_code, PrintServer.lastCode("13900000001"));
        type(regist, R.id.password, "abc123");
        type(regist, R.id.password_confirm, "abc123");
        click(regist, R.id.regist_now);
        idleUntil(regist::isFinishing);
        Store.Member created = PrintServer.store().members.values().stream()
                .filter(m -> "13900000001".equals(m.account)).findFirst().get();
        assertEquals("-1", created.authorityType);
        assertEquals(created.id, prefs().getLong("MEMBERID", 0));

        ChooseSalesmanActivity choose = follow(regist, ChooseSalesmanActivity.class);
        click(choose, R.id.sale_man);
        SalesmanListActivity list = follow(choose, SalesmanListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // A new customer sees the three seeded salesmen.
        idleUntil(() -> rows.getChildCount() == 3);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows.getChildAt(i), R.id.name).equals("业务员李四")) {
                rows.getChildAt(i).performClick();
            }
        }
        // Delivers the picked salesman back to the choose screen, which shows the name.
        back(list, choose);
        assertEquals("业务员李四", text(choose.getWindow().getDecorView(), R.id.sale_man));
        click(choose, R.id.regist_confirm);
        idleUntil(() -> shadowOf(choose).peekNextStartedActivity() != null);
        follow(choose, MainActivity.class);
        // 22 is the id of "业务员李四" (as in the next test's JSON); polling waits until the server
        // records the choice after confirmation.
        idleUntil(() -> Long.valueOf(22).equals(created.salesmanId));
        assertEquals("业务员李四", created.salesmanName);
    }

    @Test
    public void a3ASalesmanTheServerDoesNotSaveKeepsTheScreenAndSaysSo() {
        login(CUSTOMER, "-1");
        ChooseSalesmanActivity choose = launch(ChooseSalesmanActivity.class, new Intent().putExtra("member", "{\"id\":100}"));
        click(choose, R.id.sale_man);
        SaleMan li = new Gson().fromJson("{\"id\":22,\"userName\":\"业务员李四\"}", SaleMan.class);
        // Sends the list screen's result directly, without opening SalesmanListActivity, carrying
        // the SaleMan under "data".
        shadowOf(choose).receiveResult(shadowOf(choose).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", li));
        PrintServer.stop();
        click(choose, R.id.regist_confirm);
        waitToast("网络不给力");
        assertNull(shadowOf(choose).getNextStartedActivity());
    }

    /** n salesmen more than the three seeded ones. */
    private static void salesmen(int n) throws ReflectiveOperationException {
        // isAgent is set through reflection with setAccessible; the new salesmen take ids 201 to
        // 200 + n, e.g. 201 to 222 for n = 22.
        Field agent = Store.Member.class.getDeclaredField("isAgent");
        agent.setAccessible(true);
        for (long id = 201; id <= 200 + n; id++) {
            Store.Member m = new Store.Member();
            m.id = id;
            m.userName = "业务员" + id;
            agent.setBoolean(m, true);
            PrintServer.store().members.put(id, m);
        }
    }

    @Test
    public void a3ASalesmenPageThatFailedLoadsAtTheNextScroll() throws Exception {
        salesmen(22);
        SalesmanListActivity list = launch(SalesmanListActivity.class, new Intent().putExtra("code", "agent"));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // 22 added plus 3 seeded gives 25 salesmen; the first page shows 20.
        idleUntil(() -> rows.getAdapter().getItemCount() == 20);
        // Stopping the server makes the second page fail at the scroll.
        PrintServer.stop();
        scrollToEnd(rows);
        waitToast("网络不给力");
        startServer();
        // The salesmen are added again for the restarted server, so it again holds 25.
        salesmen(22);
        scrollToEnd(rows);
        // 20 + 5 = 25 shows that the failed second page is requested again by the next scroll.
        idleUntil(() -> rows.getAdapter().getItemCount() == 25);
    }

    @Test
    public void a2RegistrationChecksTheFieldsAndTheCode() {
        RegistActivity regist = launch(RegistActivity.class);
        click(regist, R.id.validate_code_txt);
        // Checks the validation order: mobile, code, password, confirmation, and only then does
        // the server answer.
        assertEquals("手机号不能为空", toast());
        click(regist, R.id.regist_now);
        assertEquals("手机号不能为空", toast());
        type(regist, R.id.user_name, CUSTOMER_MOBILE);
        click(regist, R.id.regist_now);
        assertEquals("验证码不能为空", toast());
        type(regist, R.id.validate_code, "000000");
        type(regist, R.id.password, "abc123");
        click(regist, R.id.regist_now);
        assertEquals("密码不能为空", toast());
        type(regist, R.id.password_confirm, "abc124");
        click(regist, R.id.regist_now);
        assertEquals("密码不一致", toast());
        click(regist, R.id.validate_code_txt);
        // 13800000000 is already registered, and the server reports it when asked to send a code.
        waitToast("该手机号已注册");
        type(regist, R.id.user_name, "13900000002");
        type(regist, R.id.password_confirm, "abc123");
        click(regist, R.id.regist_now);
        // A new number with the made-up code "000000" is rejected by the server, and the screen
        // stays open.
        waitToast("验证码错误");
        assertFalse(regist.isFinishing());
    }

    @Test
    public void a4ResetAForgottenPasswordThenLogInWithIt() {
        LoginActivity login = follow(start(), LoginActivity.class);
        click(login, R.id.forget_pwd);
        ResetPwdActivity reset = follow(login, ResetPwdActivity.class);
        type(reset, R.id.user_mobile, CUSTOMER_MOBILE);
        click(reset, R.id.tv_send_code);
        waitToast("发送成功");
        assertFalse(reset.findViewById(R.id.tv_send_code).isEnabled());
        type(reset, R.id.user_recieved_code, PrintServer.lastCode(CUSTOMER_MOBILE));
        type(reset, R.id.user_pwd, "654321");
        click(reset, R.id.btn_reset_pwd);
        waitToast("密码设置成功");
        assertTrue(reset.isFinishing());
        // A fresh login screen accepts the new password, which shows the reset reached the server.
        assertEquals(MainActivity.class.getName(), logIn(launch(LoginActivity.class), CUSTOMER_MOBILE, "654321"));
    }

    @Test
    public void a4ResetChecksTheNumberThePasswordAndTheCode() {
        ResetPwdActivity reset = launch(ResetPwdActivity.class);
        type(reset, R.id.user_mobile, "12345");
        click(reset, R.id.tv_send_code);
        // "12345" has 5 digits and is rejected before any code is sent.
        assertEquals("请输入正确手机号", toast());
        type(reset, R.id.user_mobile, CUSTOMER_MOBILE);
        type(reset, R.id.user_pwd, "12345");
        // The reset button stays disabled while the code field is empty; the 6-character password
        // rule is only checked on click.
        assertFalse(reset.findViewById(R.id.btn_reset_pwd).isEnabled());
        type(reset, R.id.user_recieved_code, "000000");
        click(reset, R.id.btn_reset_pwd);
        assertEquals("密码至少6位", toast());
        type(reset, R.id.user_pwd, "654321");
        click(reset, R.id.btn_reset_pwd);
        waitToast("验证码错误");
        assertFalse(reset.isFinishing());
    }

    @Test
    public void a5ChangeThePasswordFromMineThenLogInAgain() {
        MainActivity home = mine().get();
        click(home, R.id.update_login_pwd);
        UpdatePwdActivity update = follow(home, UpdatePwdActivity.class);
        type(update, R.id.password, "123456");
        type(update, R.id.new_password, "abcdef");
        type(update, R.id.password_confirm, "abcdef");
        click(update, R.id.update_now);
        waitToast("修改成功，请重新登录");
        // A successful change closes the home screen and opens login from the update screen.
        assertTrue(home.isFinishing());
        LoginActivity login = follow(update, LoginActivity.class);
        // After the change, the app's start leads to login, not home.
        follow(start(), LoginActivity.class);
        assertEquals(MainActivity.class.getName(), logIn(login, CUSTOMER_MOBILE, "abcdef"));
    }

    @Test
    public void a5ChangePasswordChecksTheFieldsAndTheOldPassword() {
        login(CUSTOMER, "-1");
        UpdatePwdActivity update = launch(UpdatePwdActivity.class);
        click(update, R.id.update_now);
        assertEquals("请输入旧密码", toast());
        type(update, R.id.password, "000000");
        type(update, R.id.new_password, "abcdef");
        click(update, R.id.update_now);
        assertEquals("请输入新密码", toast());
        // With the confirmation still empty, the toast asks for the new password; only a mismatch
        // gives "密码不一致".
        type(update, R.id.password_confirm, "abcdeg");
        click(update, R.id.update_now);
        assertEquals("密码不一致", toast());
        type(update, R.id.password_confirm, "abcdef");
        click(update, R.id.update_now);
        waitToast("原密码错误");
        // A rejected old password leaves the user logged in.
        assertTrue(prefs().getBoolean("IS_LOGIN", false));
    }

    @Test
    public void a6MineAndTheProfileShowTheServersMember() throws IOException {
        Store.Image logo = new Store.Image();
        logo.type = "image/jpeg";
        logo.bytes = Files.readAllBytes(jpeg(File.createTempFile("logo", ".jpg"), 60).toPath());
        PrintServer.store().images.put("logo.jpg", logo);
        // The server serves the generated JPEG under upload/logo.jpg, and the member's logo points
        // at it.
        member(CUSTOMER).logo = PrintServer.baseUrl() + "upload/logo.jpg";
        MainActivity home = mine().get();
        idleUntil(() -> text(home.getWindow().getDecorView(), R.id.account).equals("测试客户"));
        ImageView avatar = home.findViewById(R.id.user_avater);
        // Picasso hands its results on after a 200 ms batch delay, on the paused clock.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Picasso's drawable class name in toString shows that Picasso, not a placeholder, set
            // the avatar.
            return String.valueOf(avatar.getDrawable()).contains("PicassoDrawable");
        });
        click(home, R.id.user_avater);
        PersonInfoActivity info = follow(home, PersonInfoActivity.class);
        idleUntil(() -> text(info.getWindow().getDecorView(), R.id.tv_nick_name).equals("测试客户"));
        assertEquals(CUSTOMER_MOBILE, text(info.getWindow().getDecorView(), R.id.account));
        assertTrue(info.findViewById(R.id.mobile_layout).isShown());
    }

    @Test
    public void a7ChangeTheNickname() {
        ActivityController<MainActivity> home = mine();
        click(home.get(), R.id.user_avater);
        PersonInfoActivity info = follow(home.get(), PersonInfoActivity.class);
        idleUntil(() -> text(info.getWindow().getDecorView(), R.id.tv_nick_name).equals("测试客户"));
        click(info, R.id.nickname_layout);
        UpdateNickActivity nick = follow(info, UpdateNickActivity.class);
        assertEquals("修改昵称", text(nick.getWindow().getDecorView(), R.id.title_view));
        // The editor opens with the current nickname filled in.
        assertEquals("测试客户", text(nick.getWindow().getDecorView(), R.id.edit_set_name));
        // A name of only a space is refused with a toast.
        type(nick, R.id.edit_set_name, " ");
        click(nick, R.id.rightTxt);
        assertEquals("请填写具体内容", toast());
        type(nick, R.id.edit_set_name, "小王印务");
        click(nick, R.id.rightTxt);
        back(nick, info);
        assertEquals("小王印务", text(info.getWindow().getDecorView(), R.id.tv_nick_name));
        idleUntil(() -> "小王印务".equals(member(CUSTOMER).userName));
        // Pausing and resuming the home screen makes the Mine tab show the server's new name.
        home.pause().resume();
        idleUntil(() -> text(home.get().getWindow().getDecorView(), R.id.account).equals("小王印务"));
    }

    @Test
    public void a8ChangeTheAvatar() throws IOException {
        MainActivity home = mine().get();
        click(home, R.id.user_avater);
        PersonInfoActivity info = follow(home, PersonInfoActivity.class);
        click(info, R.id.header_layout);
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is asked for a single image, and the picked path comes back under
        // "select_result".
        assertEquals(1, pick.getIntExtra("max_select_count", 0));
        File picked = jpeg(new File(info.getCacheDir(), "picked.jpg"), 300);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picked.getPath());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        shadowOf(Looper.getMainLooper()).idle();

        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.fromFile(picked), crop.getData());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop's output file is written by the test, standing in for the crop screen, at the
        // path the profile asked for.
        File cropped = jpeg(new File(output.getPath()), 150);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((BitmapDrawable) ((ImageView) info.findViewById(R.id.avater)).getDrawable()).getBitmap());
        idleUntil(() -> member(CUSTOMER).logo.startsWith(PrintServer.baseUrl() + "upload/"));
        // Strips the URL down to its last segment, the image key, and checks that the uploaded
        // byte count matches the cropped file.
        assertEquals(cropped.length(), PrintServer.store().images.get(member(CUSTOMER).logo.replaceAll(".*/", "")).bytes.length);
    }

    @Test
    public void a8TheCropResultReachesAProfileRecreatedMeanwhile() throws IOException {
        login(CUSTOMER, "-1");
        ActivityController<PersonInfoActivity> info = Robolectric.buildActivity(PersonInfoActivity.class).setup();
        click(info.get(), R.id.header_layout);
        Intent pick = shadowOf(info.get()).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(jpeg(new File(info.get().getCacheDir(), "picked.jpg"), 300).getPath());
        shadowOf(info.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        Intent crop = shadowOf(info.get()).getNextStartedActivity();
        jpeg(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 150);
        // The profile is recreated after the crop starts, and the result then goes to the new
        // instance, which must still find the cropped image and upload it.
        info.recreate();
        shadowOf(info.get()).callOnActivityResult(12, Activity.RESULT_OK, new Intent());
        assertNotNull(((BitmapDrawable) ((ImageView) info.get().findViewById(R.id.avater)).getDrawable()).getBitmap());
        idleUntil(() -> member(CUSTOMER).logo.startsWith(PrintServer.baseUrl() + "upload/"));
    }

    @Test
    public void a9SettingsShowAndClearTheCache() throws IOException {
        MainActivity home = mine().get();
        // Puts 5 * 1024 bytes in the cache, which the settings screen shows as "5.00KB", and as
        // "0K" after clearing.
        Files.write(new File(home.getCacheDir(), "old.bin").toPath(), new byte[5 * 1024]);
        click(home, R.id.setting);
        SettingActivity setting = follow(home, SettingActivity.class);
        assertEquals("设置", text(setting.getWindow().getDecorView(), R.id.title_view));
        assertEquals("5.00KB", text(setting.getWindow().getDecorView(), R.id.cache));
        click(setting, R.id.clear_cache);
        assertEquals("0K", text(setting.getWindow().getDecorView(), R.id.cache));
        assertFalse(new File(home.getCacheDir(), "old.bin").exists());
    }

    @Test
    public void a10LogOutFromEachEntryPointThenTheStartOpensLogin() {
        // Each row gives the authority type, the member id, the screen, and that screen's logout
        // control.
        Object[][] entries = {{"-1", 100L, MainActivity.class, R.id.login_out}, {"1", 1L, BossMainActivity.class, R.id.right_btn},
                {"13", 13L, BusinessMainActivity.class, R.id.right_btn}, {"5", 5L, ProduceMainActivity.class, R.id.right_btn},
                {"7", 7L, DriverMainActivity.class, R.id.right_btn}, {"-1", 100L, PersonInfoActivity.class, R.id.login_out},
                {"-1", 100L, SettingActivity.class, R.id.button}};
        for (Object[] entry : entries) {
            login((Long) entry[1], (String) entry[0]);
            // Caches a member matching the row, e.g. {"id":7,"authorityType":"7"} for the driver.
            prefs().putString("member", "{\"id\":" + entry[1] + ",\"authorityType\":\"" + entry[0] + "\"}");
            @SuppressWarnings("unchecked")
            Activity screen = launch((Class<Activity>) entry[2]);
            click(screen, (Integer) entry[3]);
            follow(screen, LoginActivity.class);
            assertTrue(entry[2] + " stays open", screen.isFinishing());
            // After each logout, the app's start leads to login.
            follow(start(), LoginActivity.class);
        }
    }
}
