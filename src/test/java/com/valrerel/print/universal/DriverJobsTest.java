/*
 * Robolectric tests that drive the driver's screens against the in-process PrintServer and its
 * Store. Each test builds deliveries by pushing a customer order through the server's enquiry and
 * work-order endpoints, logs in as user 7 and opens DriverMainActivity. It then taps row buttons
 * and waits with idleUntil until the Store and the three status lists agree. Helpers find the
 * order fragment, its tab lists and rows, fake a camera app and its captured JPEG, switch the
 * camera permission and feed GPS fixes. Every home screen passed through home is kept in homes, so
 * that closeHomes destroys it after the test and interrupts any thread still inside
 * DriverMainActivity.run.
 */
package com.valrerel.print.universal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.valrerel.member.utils.SharePerferenceUtils;
import com.valrerel.print.universal.fragment.DriverOrderFragment;
import com.valrerel.print.universal.server.PrintServer;
import com.valrerel.print.universal.server.Store;
import com.valrerel.print.universal.ui.account.LoginActivity;
import com.valrerel.print.universal.ui.manage.DriverMainActivity;
import com.valrerel.print.universal.ui.manage.TakePhotoActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Driver jobs D1-D5 (jobs.md §2.D): delivery lists, go send, arrival, photo proof, location. */
public class DriverJobsTest extends AppTestBase {
    /**
     * Endpoint that sets a delivery's status straight on the server, as if done from elsewhere.
     * Status 0, 1 and 2 match the driver's tabs 0, 1 and 2.
     */
    private static final String DELIVERY = "/mobile/deliveryOrder/delivery";

    // ---------------------------------------------------------------- jobs

    @Test
    public void d1TheDriverLogsInAndSeesEachDeliveryUnderItsStatusWithItsButton() {
        // Three deliveries from one order. The first stays at 0, the second moves to 1, and the
        // third goes through 1 and then 2, the same steps the driver's buttons take. Each tab then
        // ends with exactly one row, holding the delivery of the same index.
        List<Store.Delivery> d = deliveries(3);
        call(DELIVERY, "deliveryOrderId", d.get(1).id, "status", 1);
        call(DELIVERY, "deliveryOrderId", d.get(2).id, "status", 1);
        call(DELIVERY, "deliveryOrderId", d.get(2).id, "status", 2);
        // Unlike driverHome, this logs in through the UI, so the management entrance and the
        // switch to the driver home are covered too.
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.manage_entrance);
        type(login, R.id.user_name, "13800000007");
        type(login, R.id.pwd, "123456");
        click(login, R.id.login_btn);
        // The driver home is only followed once the login reply has started it.
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        DriverMainActivity a = home(follow(login, DriverMainActivity.class));
        // Each tab list loads on its own, so the test waits for all three together.
        idleUntil(() -> list(a, 0).getAdapter().getItemCount() == 1 && list(a, 1).getAdapter().getItemCount() == 1
                && list(a, 2).getAdapter().getItemCount() == 1);

        assertEquals("送货单", text(orders(a).getView(), R.id.title_view));
        String[] titles = {"待送货", "送货中", "已送达"};
        int[] buttons = {R.id.go_send, R.id.arrive_confirm, R.id.take_photo};
        // For each status, checks the tab title and the first row's order number and box count.
        // Exactly one action button shows (b == status), and the status label shows only on
        // arrived rows.
        for (int status = 0; status < 3; status++) {
            assertEquals(titles[status], tabs(a).getTabAt(status).getText());
            View row = row(a, status, 0);
            assertEquals("订单号:" + d.get(status).orderNo, text(row, R.id.order_no));
            assertEquals("箱数:" + d.get(status).num, text(row, R.id.pack_num));
            for (int b = 0; b < 3; b++) {
                assertEquals(b == status, row.findViewById(buttons[b]).getVisibility() == View.VISIBLE);
            }
            assertEquals(status == 2, row.findViewById(R.id.status).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void d2GoSendMovesTheDeliveryAndTheOrderToDelivering() {
        Store.Delivery d = deliveries(1).get(0);
        // One delivery, so tab 0 holds one row and the other two tabs are empty.
        DriverMainActivity a = driverHome(1, 0, 0);
        assertEquals("印件名称:宣传单", text(row(a, 0, 0), R.id.print_name));

        row(a, 0, 0).findViewById(R.id.go_send).performClick();
        // Waits for both the server's status and the emptied list, because the list reloads after
        // the reply.
        idleUntil(() -> d.status == 1 && list(a, 0).getAdapter().getItemCount() == 0);
        // The customer's order and its work order move on with the delivery: the Store holds 19
        // and 14 once the only delivery has been sent.
        assertEquals(19, order(d).status);
        assertEquals(14, PrintServer.store().workOrders.get(Integer.valueOf(order(d).workOrderId)).status);
        // Selecting tab 1 reloads its list, which now holds the sent delivery with its arrive
        // button.
        showTab(a, 1, 1);
        assertEquals(View.VISIBLE, row(a, 1, 0).findViewById(R.id.arrive_confirm).getVisibility());
    }

    @Test
    public void d3ArriveConfirmMovesTheDeliveryAndTheOrderToDelivered() {
        Store.Delivery d = deliveries(1).get(0);
        // Sent on the server first, so the delivery appears in tab 1 with its arrive button.
        call(DELIVERY, "deliveryOrderId", d.id, "status", 1);
        DriverMainActivity a = driverHome(0, 1, 0);

        row(a, 1, 0).findViewById(R.id.arrive_confirm).performClick();
        idleUntil(() -> d.status == 2 && list(a, 1).getAdapter().getItemCount() == 0);
        // The only delivery has arrived, so the order goes to 20. With two deliveries it stays at
        // 19 until both arrive, as the test further down shows.
        assertEquals(20, order(d).status);
        showTab(a, 2, 1);
        assertEquals("已送达", text(row(a, 2, 0), R.id.status));
    }

    @Test
    public void d4ThePhotoProofIsTakenUploadedAndKeptWithTheDelivery() throws Exception {
        Store.Delivery d = deliveries(1).get(0);
        // The delivery is sent and then arrived first, because the server refuses a photo proof
        // before arrival ("请先去送货" further down).
        call(DELIVERY, "deliveryOrderId", d.id, "status", 1);
        call(DELIVERY, "deliveryOrderId", d.id, "status", 2);
        DriverMainActivity a = driverHome(0, 0, 1);
        row(a, 2, 0).findViewById(R.id.take_photo).performClick();
        TakePhotoActivity photo = follow(a, TakePhotoActivity.class);
        assertEquals("拍照上传", text(photo.getWindow().getDecorView(), R.id.title_view));
        // A camera app is registered and the permission is not held, so the tap asks for the
        // permission first.
        cameraApp();
        cameraPermission(false);

        click(photo, R.id.photo);
        assertEquals(Manifest.permission.CAMERA, shadowOf(photo).getLastRequestedPermission().requestedPermissions[0]);
        // The grant is fed straight into the activity's callback. The screen then starts the
        // capture intent, which takePicture answers.
        photo.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        takePicture(photo);
        idleUntil(() -> { // the preview: Picasso hands its results on in batches, 200 ms apart on the looper clock
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return ((ImageView) photo.findViewById(R.id.photo)).getDrawable() != null;
        });
        // The upload button. Its reply adds the image path to the delivery.
        click(photo, R.id.rightTxt);
        idleUntil(() -> !d.images.isEmpty());

        assertEquals(1, PrintServer.store().images.size());
        // The delivery keeps the URL of the one stored image, ending in /upload/ followed by that
        // image's key.
        assertTrue(d.images.get(0).endsWith("/upload/" + PrintServer.store().images.keySet().iterator().next()));
        assertEquals(2, d.status);
        // The screen stays open after the upload.
        assertFalse(photo.isFinishing());
    }

    @Test
    public void d5EachFixIsReportedAndKeptInThePrefs() {
        login(7, "7");
        // Threads already inside DriverMainActivity.run before the screen opens, so that a new
        // polling thread can be told apart.
        List<Thread> pollers = pollers();
        home(launch(DriverMainActivity.class));
        idleUntil(() -> !pollers.containsAll(pollers())); // the five-minute polling loop runs

        // The first fix is reported at once and stored under the driver's id 7.
        fix(22.54, 113.95);
        idleUntil(() -> PrintServer.store().locations.containsKey(7L));
        assertEquals("22.54", PrintServer.store().locations.get(7L).latitude);
        fix(22.55, 113.96); // the client stopped after its fix: this one waits for the next request
        assertEquals("22.54", PrintServer.store().locations.get(7L).latitude);
        BaseApp.getInstance().getLocation(); // what the polling loop asks every five minutes
        idleUntil(() -> "113.96".equals(PrintServer.store().locations.get(7L).longitude));
        // The latest fix is also kept in the shared prefs, as strings.
        SharePerferenceUtils prefs = SharePerferenceUtils.getIns(RuntimeEnvironment.getApplication());
        assertEquals("22.55", prefs.getString("LATITUDE", null));
        assertEquals("113.96", prefs.getString("LONGITUDE", null));
    }

    @Test
    public void closingTheDriverHomeEndsItsPollingLoop() {
        login(7, "7");
        // Snapshot before launch. The loop is seen to start when a new run thread appears, and to
        // end when the set shrinks back into the snapshot.
        List<Thread> before = pollers();
        DriverMainActivity a = launch(DriverMainActivity.class);
        idleUntil(() -> !before.containsAll(pollers()));
        // Destroying the screen has to end its loop without the test's closeHomes doing it.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
        idleUntil(() -> before.containsAll(pollers()));
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void theOrderIsDeliveredOnlyWhenAllItsDeliveriesArrivedAndStaleStepsShowTheServerMessage() {
        // Two addresses give two deliveries of the same order, both in tab 0.
        List<Store.Delivery> d = deliveries(2);
        DriverMainActivity a = driverHome(2, 0, 0);
        call(DELIVERY, "deliveryOrderId", d.get(1).id, "status", 1); // sent meanwhile from elsewhere
        row(a, 0, 0).findViewById(R.id.go_send).performClick(); // the newest is listed first
        // The first row's delivery was already sent from elsewhere, so the server refuses the step
        // and its message is toasted.
        idleUntil(() -> "已出发".equals(toast()));

        // The refusal leaves both rows listed, so position 1 still holds the older delivery,
        // d.get(0).
        row(a, 0, 1).findViewById(R.id.go_send).performClick();
        idleUntil(() -> d.get(0).status == 1 && list(a, 0).getAdapter().getItemCount() == 0);
        // Both deliveries are now in tab 1.
        showTab(a, 1, 2);
        row(a, 1, 0).findViewById(R.id.arrive_confirm).performClick();
        // The newer delivery, listed first, arrives and leaves one row.
        idleUntil(() -> d.get(1).status == 2 && list(a, 1).getAdapter().getItemCount() == 1);
        assertEquals("one of two arrived", 19, order(d.get(0)).status);
        row(a, 1, 0).findViewById(R.id.arrive_confirm).performClick();
        // The second arrival empties the list and only then moves the order to 20.
        idleUntil(() -> d.get(0).status == 2 && list(a, 1).getAdapter().getItemCount() == 0);
        assertEquals(20, order(d.get(0)).status);
    }

    @Test
    public void aReplyArrivingAfterTheDriverLeftTheScreenIsDropped() throws Exception {
        Store.Delivery d = deliveries(1).get(0);
        // One delivery waiting to be sent.
        DriverMainActivity a = driverHome(1, 0, 0);
        row(a, 0, 0).findViewById(R.id.go_send).performClick();
        // The screen is gone before the reply is handled.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a); // left before the reply
        // Taken out of homes so that closeHomes does not destroy it a second time.
        homes.remove(a);
        awaitCalls();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the reply
        // The step is kept on the server even though its reply reaches a destroyed screen.
        assertEquals(1, d.status);
    }

    @Test
    public void thePhotoScreenNeedsTheCameraPermissionACameraAndACapturedPicture() throws Exception {
        Store.Delivery d = deliveries(1).get(0);
        // Opened directly with the delivery id as a string extra, which is still at status 0.
        TakePhotoActivity photo = launch(TakePhotoActivity.class, new Intent().putExtra("orderId", String.valueOf(d.id)));
        cameraPermission(false);
        click(photo, R.id.rightTxt); // nothing taken yet: nothing is sent
        // No loading dialog was shown, so no upload started.
        assertNull(ShadowDialog.getLatestDialog());
        click(photo, R.id.photo);
        // A denial toasts the hint to enable the permission in settings.
        photo.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请在设置中打开相机权限", toast());
        // Granted, but no app answers the capture intent yet, so the screen toasts that there is
        // no camera.
        photo.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("没有系统相机", toast());
        assertEquals("no camera started", PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(photo).getNextStartedActivityForResult().intent.getAction());

        cameraApp();
        // With the permission now held, the next tap starts the capture intent directly.
        cameraPermission(true);
        click(photo, R.id.photo); // granted already: straight to the camera
        ShadowActivity.IntentForResult capture = shadowOf(photo).getNextStartedActivityForResult();
        // A cancelled capture, answered with no data.
        shadowOf(photo).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        assertFalse("a cancelled capture drops its file", new File(((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).exists());
        click(photo, R.id.rightTxt); // nor is it sent
        assertNull(ShadowDialog.getLatestDialog());
        click(photo, R.id.photo);
        // A real capture this time, but the delivery is still at status 0.
        takePicture(photo);
        click(photo, R.id.rightTxt); // the delivery has not arrived yet: the server refuses the proof
        idleUntil(() -> "请先去送货".equals(toast()));
        // The refused proof adds no image to the delivery.
        assertTrue(d.images.isEmpty());
    }

    @Test
    public void aFailedUploadSaysSo() throws Exception {
        // The order id does not matter here, because the server is stopped before the upload.
        TakePhotoActivity photo = launch(TakePhotoActivity.class, new Intent().putExtra("orderId", "1"));
        cameraApp();
        click(photo, R.id.photo);
        takePicture(photo);
        PrintServer.stop();
        click(photo, R.id.rightTxt);
        // The failure toasts its message and the loading dialog closes.
        idleUntil(() -> "网络不给力".equals(toast()) && !ShadowDialog.getLatestDialog().isShowing());
    }

    // ---------------------------------------------------------------- steps

    /** One order of the customer, with this many addresses, through all six work-order sections: the server then makes one delivery order per address, all for the only driver (7). */
    private static List<Store.Delivery> deliveries(int addresses) {
        // 500 copies per address, one delivery of 500 for each address.
        Store.Order o = PrintServer.createEnquiry(CUSTOMER, "单页", "宣传单", 500 * addresses);
        String id = o.enquiryOrderId;
        o.status = 1; // submitted
        // The pay details carry the first address and its delivery count.
        call("/mobile/enquiryOrder/setPayInformation", "enquiryOrderId", id, "price", "800", "payCount", 1, "times", "2030-01-01",
                "amounts", 100, "deliveryPeriod", "月结", "name", "收货人1", "mobile", "13900000001", "address", "深圳南山一路1号", "deliveryNum", 500);
        // Further addresses are added straight to the stored order before the contract and payment
        // are confirmed, so the server makes one delivery for each address.
        for (int i = 2; i <= addresses; i++) {
            Store.OrderAddress b = new Store.OrderAddress();
            b.name = "收货人" + i;
            b.address = "深圳南山一路" + i + "号";
            b.deliveryNum = 500;
            o.addresses.add(b);
        }
        call("/mobile/enquiryOrder/confirmContract", "enquiryOrderId", id);
        call("/mobile/enquiryOrder/confirmPayInformation", "enquiryOrderId", id);
        Store.WorkOrder w = PrintServer.store().workOrders.get(Integer.valueOf(o.workOrderId));
        // Every section, types 1 to 6, is started (step 1) and finished (step 2) as user 3. After
        // the last one the order reaches 18 and the server creates the deliveries.
        for (int type = 1; type <= 6; type++) {
            for (int step = 1; step <= 2; step++) {
                call("/mobile/workOrder/updateStatus", "workOrderId", o.workOrderId, "type", type, "status", step, "objId", row(w, type).id, "userId", 3);
            }
        }
        assertEquals(18, o.status);
        // All deliveries in the Store. Callers index into this list as if it held only this
        // order's deliveries.
        return new ArrayList<>(PrintServer.store().deliveries.values());
    }

    private static Store.Order order(Store.Delivery d) {
        // Orders are keyed by Long, while the delivery holds the id as a string.
        return PrintServer.store().orders.get(Long.valueOf(d.enquiryOrderId));
    }

    /** The driver's home screen once its three lists hold these many rows. */
    private DriverMainActivity driverHome(int toSend, int sending, int arrived) {
        login(7, "7");
        DriverMainActivity a = home(launch(DriverMainActivity.class));
        // Waits until every list holds the given number of rows, since each loads on its own.
        idleUntil(() -> list(a, 0).getAdapter().getItemCount() == toSend && list(a, 1).getAdapter().getItemCount() == sending
                && list(a, 2).getAdapter().getItemCount() == arrived);
        return a;
    }

    private static DriverOrderFragment orders(DriverMainActivity a) {
        // The first DriverOrderFragment among the activity's fragments. It holds the title and the
        // tabs.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DriverOrderFragment) {
                return (DriverOrderFragment) f;
            }
        }
        throw new AssertionError("no DriverOrderFragment");
    }

    private static TabLayout tabs(DriverMainActivity a) {
        return (TabLayout) orders(a).getView().findViewById(R.id.tab_layout);
    }

    private static RecyclerView list(DriverMainActivity a, int status) {
        // Each tab is a child fragment whose "status" argument tells which list it shows.
        for (Fragment f : orders(a).getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("status") == status) {
                return (RecyclerView) f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no list for status " + status);
    }

    private static View row(DriverMainActivity a, int status, int position) {
        // The holder exists only for a laid-out position, so the list is laid out first. A
        // position that is not on screen yields no holder.
        return layOut(list(a, status)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the tab and waits until its list, reloaded on selection, holds this many rows. */
    private static void showTab(DriverMainActivity a, int status, int rows) {
        // Selecting the tab reloads its list, so the caller waits for the new row count, not the
        // old one.
        tabs(a).getTabAt(status).select();
        idleUntil(() -> list(a, status).getAdapter().getItemCount() == rows);
    }

    /** A camera app that answers ACTION_IMAGE_CAPTURE. */
    private static void cameraApp() {
        // With this entry, the capture intent resolves to an app. Without it the photo screen
        // toasts that there is no camera.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** Answers the capture intent as a camera app does: a JPEG in the EXTRA_OUTPUT file, then RESULT_OK. */
    private static void takePicture(Activity photo) throws Exception {
        // The last intent started for a result must be the capture. The JPEG, 8 by 8 pixels, is
        // written to the file the screen named in EXTRA_OUTPUT before RESULT_OK is delivered.
        ShadowActivity.IntentForResult capture = shadowOf(photo).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(out.getPath()));
        shadowOf(photo).receiveResult(capture.intent, Activity.RESULT_OK, null);
    }

    /** The camera permission as the system holds it: Robolectric grants the app all it requests, so a denied one is taken off that list. */
    private static void cameraPermission(boolean granted) {
        Context app = RuntimeEnvironment.getApplication();
        // The package info's requestedPermissions array is changed in place. endsWith finds the
        // camera entry whether it is currently plain or marked as denied, so the helper can be
        // called again to switch back.
        String[] requested = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).requestedPermissions;
        for (int i = 0; i < requested.length; i++) {
            if (requested[i].endsWith(Manifest.permission.CAMERA)) {
                requested[i] = granted ? Manifest.permission.CAMERA : "denied " + Manifest.permission.CAMERA;
            }
        }
    }

    private static void fix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The fix is stamped with the current time, so it counts as fresh.
        fix.setTime(System.currentTimeMillis());
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Idling the main looper delivers the fix to the registered listeners.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Threads inside DriverMainActivity.run. */
    private static List<Thread> pollers() {
        // A thread is added once for each matching stack frame. The callers only compare with
        // containsAll, so repeats do not matter.
        List<Thread> out = new ArrayList<>();
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement e : t.getValue()) {
                if (e.getClassName().equals(DriverMainActivity.class.getName()) && e.getMethodName().equals("run")) {
                    out.add(t.getKey());
                }
            }
        }
        return out;
    }

    /**
     * Home screens that closeHomes destroys after each test.
     */
    private final List<DriverMainActivity> homes = new ArrayList<>();

    private DriverMainActivity home(DriverMainActivity a) {
        homes.add(a);
        return a;
    }

    /** Closes the driver's screens, so that their polling loops end now rather than in five minutes in a later test. */
    @After
    public void closeHomes() {
        // Destroying each screen ends its loop. Any thread still in run is then interrupted, so it
        // cannot wake in a later test.
        for (DriverMainActivity a : homes) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
        }
        for (Thread t : pollers()) {
            t.interrupt();
        }
    }
}
