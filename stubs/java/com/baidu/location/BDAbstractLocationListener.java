// Stand-in for the Baidu location SDK's BDAbstractLocationListener (com.baidu.location), which no
// registry serves: the listener class the app subclasses; a(BDLocation) gets each
// fix.
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
    @Override
    public abstract void a(BDLocation location);
}
