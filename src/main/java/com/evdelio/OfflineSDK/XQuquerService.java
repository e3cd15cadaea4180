/*
 * Wraps a native library that transmits byte payloads and reports received ones, exposed as one
 * shared instance. start stores a listener and hands this object to native code, which calls back
 * onSend and onRecv; both repost to a Handler so the listener runs on that Handler's thread. stop
 * halts native work, drops the listener and discards queued notifications.
 */
package com.evdelio.OfflineSDK;

import android.os.Handler;

public class XQuquerService {

    //singleton
    private static XQuquerService instance = null;

    public interface XQuquerListener {
        void onSend();
        void onRecv(byte[] data);
    }

    public static XQuquerService getInstance() {
        if (instance == null) {
            instance = new XQuquerService();
        }
        return instance;
    }

    private XQuquerListener listener = null;
    private Handler handler = null;

    private XQuquerService() {
        // Binds to the looper of the thread that first calls getInstance, so that thread needs a
        // Looper.
        handler = new Handler();
    }

    public void start(XQuquerListener listener) {
        this.listener = listener;
        XQuquer_Start(this);
    }

    public void stop() {
        XQuquer_Stop();
        listener = null;
        // Queued runnables read the listener field only when they run, and it is now null.
        handler.removeCallbacksAndMessages(null);
    }

    public boolean sendData(byte[] data) {
        // Uses full volume, 1.0.
        return XQuquer_Send(data, 1.0f);
    }

    public boolean sendData(byte[] data, float volume) {
        return XQuquer_Send(data, volume);
    }

    public void stopSend() {
        XQuquer_StopSend();
    }

    private void onSend() {
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSend();
            }
        });
    }

    public void onRecv(final byte[] data) {
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRecv(data);
            }
        });
    }

    static
    {
        // Runs once at class initialization, before any native method can be called.
        System.loadLibrary("XQuquerOfflineSDK");
    }

    //native 方法
    private static native void XQuquer_Start(Object service);
    private static native void XQuquer_Stop();
    private static native boolean XQuquer_Send(byte[] j_data, float j_volume);
    private static native void XQuquer_StopSend();

}
