// Stand-in for the Baidu location SDK's BDLocationListener (obfuscated c.b.c.c_2 in this app),
// which no registry serves: receives each fix.
package c.b.c;

import com.baidu.location.BDLocation;

public interface c_2 {
    void a(BDLocation location);
}
