// Stand-in for the Baidu location SDK's LocationClient (obfuscated c.b.c.e_2 in this app), which no
// registry serves and which needs a device: when started, and on each request message 4 to its
// handler h, it delivers a fix to the registered listeners. The fix is read from the system
// properties location.latitude / location.longitude (a fixed point when unset).
package c.b.c;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.location.BDLocation;

import java.util.ArrayList;

public class e_2 {
    public static final int MSG_START = 1;
    public static final int MSG_REQUEST = 4;

    /** Options set through a(f_2). */
    public f_2 g;
    public Context i;
    public ArrayList<c_2> j = new ArrayList<>();
    public ArrayList<b_2> k = new ArrayList<>();
    /** Time of the last delivered fix. */
    public long a;
    /** A requested fix is pending. */
    public boolean n;
    public boolean started;
    public final Handler h;

    public e_2(Context context) {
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

    public void a(f_2 option) {
        this.g = option;
    }

    public void a(b_2 listener) {
        if (listener != null && !k.contains(listener)) {
            k.add(listener);
        }
    }

    /** Starts locating: the first fix follows on the main looper. */
    public void e() {
        if (g == null) {
            g = new f_2();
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
        for (c_2 listener : new ArrayList<>(j)) {
            listener.a(location);
        }
        for (b_2 listener : new ArrayList<>(k)) {
            if (!started) {
                break;
            }
            listener.a(location);
        }
    }
}
