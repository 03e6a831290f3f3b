/*
 * Broadcast receiver whose onReceive callback receives the delivered context and intent and acts
 * on neither.
 */
package com.valrerel.print.universal.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
