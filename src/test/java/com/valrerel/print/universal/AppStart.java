/*
 * Starts the PrintServer on port 8080, runs the start test through JUnitCore, prints each
 * failure's trace and exits with 0 on success or 1 otherwise. The test builds SplashActivity,
 * advances the paused main looper three seconds, and reads the Intent the splash started. It then
 * builds that activity from the same Intent and walks its window's view tree, printing every shown
 * TextView whose text is not empty.
 */
package com.valrerel.print.universal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrerel.print.universal.server.PrintServer;
import com.valrerel.print.universal.ui.common.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: the server replacement, then the app from its manifest under Robolectric
 * (BaseApp, then the launcher SplashActivity through its fade). Prints the screen it reaches and
 * that screen's visible texts. Not a test (surefire's name patterns skip it).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) throws Exception {
        // The server has to be listening before the test runs, because the screens it reaches may
        // call it.
        PrintServer.start(8080);
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric's main looper is paused, so work the splash posted runs only when the clock
        // is advanced; three seconds covers anything due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Class.forName turns the started component's name into a class, and asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen: " + type.getName());
        print(screen.getWindow().getDecorView());
    }

    static void print(View view) {
        // Depth-first: a view's own text is printed before its children's, and children are
        // visited in index order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
