// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), which no registry
// serves and which needs a device: when started, and on each request message 4 to its
// handler h, it delivers a fix to the registered listeners. The fix is read from the system
// properties location.latitude / location.longitude (a fixed point when unset).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

public class LocationClient {
    public static final int MSG_START = 1;
    public static final int MSG_REQUEST = 4;

    /** Options set through a(LocationClientOption). */
    public LocationClientOption g;
    public Context i;
    public ArrayList<BDLocationListener> j = new ArrayList<>();
    public ArrayList<BDAbstractLocationListener> k = new ArrayList<>();
    /** Time of the last delivered fix. */
    public long a;
    /** A requested fix is pending. */
    public boolean n;
    public boolean started;
    public final Handler h;

    public LocationClient(Context context) {
        this.i = context;
        this.h = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if ((msg.what == MSG_START || msg.what == MSG_REQUEST) && started) {
                    deliver();
                }
            }
        };
    }

    public void a(LocationClientOption option) {
        this.g = option;
    }

    public void a(BDAbstractLocationListener listener) {
        if (listener != null && !k.contains(listener)) {
            k.add(listener);
        }
    }

    /** Starts locating: the first fix follows on the main looper. */
    public void e() {
        if (g == null) {
            g = new LocationClientOption();
        }
        started = true;
        h.sendEmptyMessage(MSG_START);
    }

    /** Stops locating; pending fixes are dropped. */
    public void f() {
        started = false;
        n = false;
        h.removeMessages(MSG_START);
        h.removeMessages(MSG_REQUEST);
    }

    public void start() {
        e();
    }

    public void stop() {
        f();
    }

    public void deliver() {
        BDLocation location = new BDLocation(
                Double.parseDouble(System.getProperty("location.latitude", "30.2741")),
                Double.parseDouble(System.getProperty("location.longitude", "120.1551")),
                g != null ? g.coorType : "bd09ll");
        a = System.currentTimeMillis();
        n = false;
        for (BDLocationListener listener : new ArrayList<>(j)) {
            listener.a(location);
        }
        for (BDAbstractLocationListener listener : new ArrayList<>(k)) {
            if (!started) {
                break;
            }
            listener.a(location);
        }
    }
}
