// Stand-in for the Baidu location SDK's BDAbstractLocationListener (com.baidu.location), which no
// registry serves: the listener class the app subclasses; onReceiveLocation(BDLocation) gets each
// fix.
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
    @Override
    public abstract void onReceiveLocation(BDLocation location);
}
