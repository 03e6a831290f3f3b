// Stand-in for the Getui push SDK class PushManager: there is no push service here, so initialize
// only records that it was called, readable by tests.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private int initializeCount;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        initializeCount++;
    }

    public int getInitializeCount() {
        return initializeCount;
    }
}
