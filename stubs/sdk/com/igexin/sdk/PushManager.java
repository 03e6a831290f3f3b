// Stand-in for the Getui push SDK class PushManager: there is no push service here, so initialize
// only records that it was called (and with which context), readable by tests.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private int initializeCount;
    private Context context;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context;
        initializeCount++;
    }

    public boolean isInitialized() {
        return initializeCount > 0;
    }

    public int getInitializeCount() {
        return initializeCount;
    }

    public Context getContext() {
        return context;
    }
}
