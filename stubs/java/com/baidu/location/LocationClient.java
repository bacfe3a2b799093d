// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), which no registry
// serves and which needs a device: when started, and on each request message 4 to its handler, it
// delivers a fix to the registered listeners. The fix is read from the system properties
// location.latitude / location.longitude (a fixed point when unset).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

public class LocationClient {
    public static final int MSG_START = 1;
    public static final int MSG_REQUEST = 4;

    /** Options set through setLocOption. */
    public LocationClientOption locOption;
    public Context context;
    public ArrayList<BDLocationListener> listeners = new ArrayList<>();
    public ArrayList<BDAbstractLocationListener> abstractListeners = new ArrayList<>();
    /** Time of the last delivered fix. */
    public long lastFixTime;
    /** A requested fix is pending. */
    public boolean requestPending;
    public boolean started;
    public final Handler handler;

    public LocationClient(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if ((msg.what == MSG_START || msg.what == MSG_REQUEST) && started) {
                    deliver();
                }
            }
        };
    }

    public void setLocOption(LocationClientOption option) {
        this.locOption = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !abstractListeners.contains(listener)) {
            abstractListeners.add(listener);
        }
    }

    /** Starts locating: the first fix follows on the main looper. */
    public void start() {
        if (locOption == null) {
            locOption = new LocationClientOption();
        }
        started = true;
        handler.sendEmptyMessage(MSG_START);
    }

    /** Stops locating; pending fixes are dropped. */
    public void stop() {
        started = false;
        requestPending = false;
        handler.removeMessages(MSG_START);
        handler.removeMessages(MSG_REQUEST);
    }

    public void deliver() {
        BDLocation location = new BDLocation(
                Double.parseDouble(System.getProperty("location.latitude", "30.2741")),
                Double.parseDouble(System.getProperty("location.longitude", "120.1551")),
                locOption != null ? locOption.coorType : "bd09ll");
        lastFixTime = System.currentTimeMillis();
        requestPending = false;
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
        for (BDAbstractLocationListener listener : new ArrayList<>(abstractListeners)) {
            if (!started) {
                break;
            }
            listener.onReceiveLocation(location);
        }
    }
}
