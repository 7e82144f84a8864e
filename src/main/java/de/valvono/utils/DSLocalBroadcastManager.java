/*
 * Wraps LocalBroadcastManager for in-process broadcasts, always through DSContext's application
 * context. Every send overload ends in the Intent-and-delay variant, which hands the send to
 * DSThreadHelper.runDelayedInMainThread; register and unregister use the same manager instance, so
 * receivers registered here get those broadcasts.
 */
package de.valvono.utils;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import de.valvono.DSContext;
import de.valvono.listener.RunnableListener;

public class DSLocalBroadcastManager {

    public static void sendLocalBroadcast(String broadcast) {
        sendLocalBroadcast(new Intent(broadcast));
    }

    public static void sendLocalBroadcast(Intent broadcastIntent) {
        sendLocalBroadcast(broadcastIntent, 0);
    }

    public static void sendLocalBroadcast(String broadcast, int milliseconds) {
        sendLocalBroadcast(new Intent(broadcast), milliseconds);
    }

    /**
     * The context is read when the runnable runs, not when it is scheduled; the parameters are
     * final so the anonymous class can capture them.
     */
    public static void sendLocalBroadcast(final Intent broadcastIntent, final int milliseconds) {
        DSThreadHelper.runDelayedInMainThread(new RunnableListener() {
            @Override
            public void startRunInThread() {
                LocalBroadcastManager.getInstance(DSContext.getApplicationContext()).sendBroadcast(broadcastIntent);
            }
        }, milliseconds);
    }

    public static void sendLocalBroadcastWithIntData(String broadcast, String key, int data) {
        Intent intent = new Intent(broadcast);
        // The value is stored as an int extra, so receivers read it with getIntExtra under the
        // same key.
        intent.putExtra(key, data);

        sendLocalBroadcast(intent);
    }

    public static void registerLocalBroadcastReceiver(BroadcastReceiver receiver, String action) {
        IntentFilter filter = new IntentFilter(action);
        registerLocalBroadcastReceiver(receiver, filter);
    }

    public static void registerLocalBroadcastReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        LocalBroadcastManager.getInstance(DSContext.getApplicationContext()).registerReceiver(receiver, intentFilter);
    }

    /**
     * Unregister with the same receiver object that was registered.
     */
    public static void unregisterLocalBroadcastReceiver(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(DSContext.getApplicationContext()).unregisterReceiver(receiver);
    }
}
