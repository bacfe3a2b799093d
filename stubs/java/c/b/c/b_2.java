// Stand-in for the Baidu location SDK's BDAbstractLocationListener (obfuscated c.b.c.b_2 in this
// app), which no registry serves: the listener class the app subclasses; a(BDLocation) gets each
// fix.
package c.b.c;

import com.baidu.location.BDLocation;

public abstract class b_2 implements c_2 {
    @Override
    public abstract void a(BDLocation location);
}
