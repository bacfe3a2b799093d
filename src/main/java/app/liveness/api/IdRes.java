/*
 * Re-exports generated id resources under app.liveness.api. Besides view ids, one group serves as
 * Message.what codes between the frame analyzer and the UI-side result handler. Each generated id
 * is distinct, so these codes never collide with one another or with other messages that use
 * generated ids.
 */
package app.liveness.api;

import com.valtatra.wz.R;

public final class IdRes {

    /**
     * View ids for the page frame, the toolbar, the title, the back control and the four masking
     * views around the preview.
     */
    public static final int layout_back = R.id.layout_back;
    public static final int  message= R.id.message;
    public static final int  tool_bar= R.id.tool_bar;
    public static final int  content= R.id.content;
    public static final int  tv_title= R.id.tv_title;
    public static final int  img_back= R.id.img_back;
    public static final int  fl_id= R.id.fl_id;
    public static final int masking_top = R.id.masking_top;
    public static final int masking_bottom = R.id.masking_bottom;
    public static final int masking_left = R.id.masking_left;
    public static final int masking_right = R.id.masking_right;


    /**
     * AnalyzerHandler uses this as the what code for a queued NV21 preview frame waiting to be
     * analyzed.
     */
    public static final int mlkit_liveness_decode = R.id.mlkit_liveness_decode;
    public static final int mlkit_liveness_decode_failed = R.id.mlkit_liveness_decode_failed;
    /**
     * Sent to the result handler with the final DetectionResult as obj once liveness detection
     * ends.
     */
    public static final int mlkit_liveness_decode_succeeded = R.id.mlkit_liveness_decode_succeeded;
    /**
     * Posted by the analyzer to itself 20 s after construction or after the last accepted face;
     * handling it turns on frame skipping.
     */
    public static final int mlkit_liveness_decode_low_power = R.id.mlkit_liveness_decode_low_power;
    public static final int mlkit_liveness_decode_face_ok = R.id.mlkit_liveness_decode_face_ok;
    /**
     * Tells AnalyzerHandler to release its detector and quit its looper.
     */
    public static final int mlkit_liveness_quit = R.id.mlkit_liveness_quit;
    public static final int mlkit_liveness_rec_failed = R.id.mlkit_liveness_rec_failed;
    public static final int mlkit_liveness_end_detect_liveness = R.id.mlkit_liveness_end_detect_liveness;
    /**
     * Sent once, after the second frame that passes the face check.
     */
    public static final int mlkit_liveness_start_detect_liveness = R.id.mlkit_liveness_start_detect_liveness;
    public static final int mlkit_liveness_restart_preview = R.id.mlkit_liveness_restart_preview;
    public static final int mlkit_liveness_auto_focus = R.id.mlkit_liveness_auto_focus;
    /**
     * Carries a face-quality hint in obj: 1 means off center, 2 means mask, 3 means sunglasses.
     */
    public static final int mlkit_liveness_upload_detect_info = R.id.mlkit_liveness_upload_detect_info;
    public static final int mlkit_camera_picture_ha_begin = R.id.mlkit_camera_picture_ha_begin;
    public static final int mlkit_camera_picture_ha_end = R.id.mlkit_camera_picture_ha_end;
    public static final int mlkit_camera_preview_ha_begin = R.id.mlkit_camera_preview_ha_begin;
    public static final int mlkit_camera_preview_ha_end = R.id.mlkit_camera_preview_ha_end;
    public static final int mlkit_camera_auto_focus = R.id.mlkit_camera_auto_focus;
    public static final int mlkit_camera_ha_quit = R.id.mlkit_camera_ha_quit;
    /**
     * Sent once, on the first face check.
     */
    public static final int mlkit_liveness_start_detect_face = R.id.mlkit_liveness_start_detect_face;


    /**
     * Ids of views inside the custom detection layout.
     */
    public static final int IDpreview_view = R.id.IDpreview_view;
    public static final int surfaceviewprogress = R.id.surfaceviewprogress;
    public static final int twoButtonLayout = R.id.twoButtonLayout;
    public static final int customcircleprogressview = R.id.customcircleprogressview;
    public static final int promptmessage = R.id.promptmessage;

}
