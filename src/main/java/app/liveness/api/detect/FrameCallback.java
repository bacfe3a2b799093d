/*
 * Camera preview listener that forwards each frame, as a decode message, to the AnalyzerHandler
 * supplied by its HandlerProvider. It drops frames while the analyzer is busy and, in low-power
 * mode, passes only one frame in three.
 */
package app.liveness.api.detect;

import android.os.Handler;

import app.camera.analytics.CameraFrameSource;
import app.camera.yuv.Logger;
import app.util.AppUtils;
import app.liveness.api.IdRes;

public class FrameCallback implements CameraFrameSource.FrameListener {
    public HandlerProvider callback;
    public boolean cameraReady;

    public FrameCallback(HandlerProvider callback){
        this.callback = callback;
    }

    @Override
    public void onPreviewFrame(byte[] data) {
        if (callback != null) {
            // Logs the time of the first frame only.
            if(!cameraReady){
                cameraReady = true;

                Logger.info("TimeDelay", AppUtils.newBuilder("Camera Ready: ").append(System.currentTimeMillis()).toString());
            }
            Handler handler = callback.getHandler();
            if (handler instanceof AnalyzerHandler) {
                AnalyzerHandler analyzer = (AnalyzerHandler) handler;

                // Counter trace in low power: at 0 and at 1 the frame is dropped and the count
                // rises. At 2 the count resets to 0 and that third frame goes through.
                if(analyzer.lowPower){
                    Logger.debug("cost", " LowPower mode");
                    if(analyzer.lowPowerSkips== 2){
                        analyzer.lowPowerSkips = 0;
                    }else{
                        analyzer.lowPowerSkips++;
                        return;
                    }
                }

                // busy is set on the analyzer thread during analysis, so frames that arrive
                // meanwhile are dropped rather than queued.
                if(!analyzer.busy){
                    Logger.debug("cost", "ReceiveFrame  Send Message to analyzer");

                    analyzer.obtainMessage(IdRes.mlkit_liveness_decode,data).sendToTarget();
                }
            }

        }
    }
}
