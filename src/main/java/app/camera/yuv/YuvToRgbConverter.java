/*
 * Builds, from the application context, a RenderScript context and a YUV-to-RGB intrinsic with
 * four-byte output. Size and allocation fields start unset, as -1 or null.
 */
package app.camera.yuv;

import android.content.Context;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;

public class YuvToRgbConverter {

    public Context context;
    /**
     * -1 marks a dimension that has not been set yet.
     */
    public int width = -1;
    public int height = -1;
    public int stride = -1;

    public RenderScript renderScript;
    public ScriptIntrinsicYuvToRGB yuvToRgb;
    public Allocation inputAllocation;
    public Allocation outputAllocation;
    public Type.Builder inputTypeBuilder;
    public Type.Builder outputTypeBuilder;


    /**
     * Create converter.
     *
     * @param context
     *          valid Context is required.
     */
    public YuvToRgbConverter(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context can't be null");
        } else {
            // Prefers the longer-lived application context and falls back to the given context
            // when getApplicationContext returns null.
            Context applicationContext = context.getApplicationContext();
            if (applicationContext == null) {
                this.context = context;
            } else {
                this.context = applicationContext;
            }

            renderScript = RenderScript.create(this.context);
            // Element.U8_4 makes the script write four unsigned bytes per output pixel.
            yuvToRgb = ScriptIntrinsicYuvToRGB.create(renderScript, Element.U8_4(renderScript));
        }
    }
}
