package com.valrerel.print.universal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.valrerel.common.event.EventBus;
import com.valrerel.member.utils.SharePerferenceUtils;
import com.valrerel.print.universal.entity.LocationSuccess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts from its manifest (BaseApp) and caches each location fix. */
@RunWith(RobolectricTestRunner.class)
public class BaseAppTest {

    public static class Listener {
        LocationSuccess last;

        public void onEvent(LocationSuccess event) {
            last = event;
        }
    }

    @Test
    public void aFixReachesThePrefsAndTheEventBus() {
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
        assertEquals(app, BaseApp.getInstance());
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(listener);

        assertEquals("31.23", SharePerferenceUtils.getIns(app).getString("LATITUDE", null));
        assertEquals("121.47", SharePerferenceUtils.getIns(app).getString("LONGITUDE", null));
        assertNotNull(listener.last);
        assertEquals("31.23", listener.last.latitude);
        assertEquals("121.47", listener.last.longitude);
    }
}
