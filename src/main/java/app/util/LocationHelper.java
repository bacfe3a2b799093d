/*
 * Singleton that asks the Baidu location SDK for a position and stops the client after the first
 * fix. Each call builds a new LocationClient with GPS on and bd09ll coordinates, registers a
 * listener that passes the location to the callback and stops the client, starts the client and
 * then sends a location request message.
 */
package app.util;

import android.os.Message;

import app.personal.listener.MyPassLocationListener;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.valtatra.wz.MainApplication;

import java.util.ArrayList;

public class LocationHelper {

  /**
   * Private so the only instance is the one in LocationHolder.
   */
  private LocationHelper() {

  }

  public void requestLocation(LocationCallback locationCallback) {
    // A new client per call, so each request has its own listener and stops on its own.
    final LocationClient client=new LocationClient(MainApplication.appContext);
    LocationClientOption option=new LocationClientOption();
    option.openGps=true;
    option.setCoorType("bd09ll");
    option.scanSpan=10000;
    option.b="all";
    option.isNeedLocationDescribe=false;

    client.setLocOption(option);
    client.registerLocationListener(new BDAbstractLocationListener() {
      @Override public void onReceiveLocation(BDLocation bdLocation) {
        ((MyPassLocationListener) locationCallback).onLocation(bdLocation);
        // Stopping after the first result makes this a one-shot request even though the scan
        // interval is set.
        client.stop();
      }
    });
    client.start();
    // Send a location request message when listeners are registered, at most once a second
    if (client.locOption != null && client.context != null) {
      ArrayList<BDLocationListener> listeners = client.listeners;
      // A request is only sent when at least one plain or abstract listener is registered.
      if (listeners == null || listeners.size() < 1) {
        ArrayList<BDAbstractLocationListener> abstractListeners = client.abstractListeners;
        if (abstractListeners == null || abstractListeners.size() < 1) {
          return;
        }
      }
      if (System.currentTimeMillis() - client.lastFixTime >= 1000L) {
        client.requestPending = true;
        Message message = client.handler.obtainMessage(4);
        message.arg1 = 0;
        message.sendToTarget();
      }
    }
  }

  public interface LocationCallback {
  }

  /**
   * Holder class: the instance is created the first time LocationHolder is used, not when
   * LocationHelper is loaded.
   */
  public static class LocationHolder {
    public static final LocationHelper instance = new LocationHelper();
  }
}
