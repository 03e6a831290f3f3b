// Stand-in for the Baidu location SDK class LocationClient. It hands on to Android's LocationManager:
// start() posts the last known fix (if any) to the main looper and requests updates from the GPS and network
// providers on the main looper; each Android fix becomes a BDLocation (latitude, longitude only)
// passed to the registered BDLocationListeners. stop() removes the updates. A missing permission
// or provider makes start() deliver nothing.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener androidListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        LocationManager manager = manager();
        if (manager == null) {
            return;
        }
        long minTime = Math.max(option.scanSpan, 0);
        Location last = null;
        for (String provider : providers()) {
            try {
                manager.requestLocationUpdates(provider, minTime, 0f, androidListener, Looper.getMainLooper());
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or no such provider: nothing from this provider
            }
        }
        if (last != null) {
            // handed on later on the main looper, as a real fix would arrive
            final Location fix = last;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(fix);
                }
            });
        }
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        LocationManager manager = manager();
        if (manager != null) {
            try {
                manager.removeUpdates(androidListener);
            } catch (SecurityException e) {
                // nothing was registered
            }
        }
    }

    private List<String> providers() {
        List<String> list = new ArrayList<>();
        if (option.openGps) {
            list.add(LocationManager.GPS_PROVIDER);
        }
        list.add(LocationManager.NETWORK_PROVIDER);
        return list;
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private void deliver(Location location) {
        if (!started || location == null) {
            return;
        }
        BDLocation bd = new BDLocation(location.getLatitude(), location.getLongitude());
        for (BDLocationListener l : new ArrayList<>(listeners)) {
            l.onReceiveLocation(bd);
        }
    }
}
