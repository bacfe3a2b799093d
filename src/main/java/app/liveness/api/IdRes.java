package app.liveness.api;

/**
 * View ids and message codes. The mlkit_* values double as Message.what codes between the analyzer
 * and the UI handler.
 */
public final class IdRes {

    public static final int layout_back = 2131296754;
    public static final int  message= 2131296835;
    public static final int  tool_bar= 2131297367;
    public static final int  content= 2131296469;
    public static final int  tv_title= 2131297461;
    public static final int  img_back= 2131296689;
    public static final int  fl_id= 2131296585;
    public static final int masking_top = 2131296831;
    public static final int masking_bottom = 2131296828;
    public static final int masking_left = 2131296829;
    public static final int masking_right = 2131296830;


    /**
     * The message codes must stay distinct from each other, because handlers dispatch on equality.
     * The camera ha_* codes must also stay distinct, since they may share a handler.
     */
    public static final int mlkit_liveness_decode = 2131296851;
    public static final int mlkit_liveness_decode_failed = 2131296853;
    public static final int mlkit_liveness_decode_succeeded = 2131296855;
    public static final int mlkit_liveness_decode_low_power = 2131296854;
    public static final int mlkit_liveness_decode_face_ok = 2131296852;
    public static final int mlkit_liveness_quit = 2131296857;
    public static final int mlkit_liveness_rec_failed = 2131296858;
    public static final int mlkit_liveness_end_detect_liveness = 2131296856;
    public static final int mlkit_liveness_start_detect_liveness = 2131296861;
    public static final int mlkit_liveness_restart_preview = 2131296859;
    public static final int mlkit_liveness_auto_focus = 2131296850;
    public static final int mlkit_liveness_upload_detect_info = 2131296862;
    public static final int mlkit_camera_picture_ha_begin = 2131296846;
    public static final int mlkit_camera_picture_ha_end = 2131296847;
    public static final int mlkit_camera_preview_ha_begin = 2131296848;
    public static final int mlkit_camera_preview_ha_end = 2131296849;
    public static final int mlkit_camera_auto_focus = 2131296844;
    public static final int mlkit_camera_ha_quit = 2131296845;
    public static final int mlkit_liveness_start_detect_face = 2131296860;


    /**
     * View ids for the detection layout's preview, progress and prompt widgets.
     */
    public static final int IDpreview_view = 2131296270;
    public static final int surfaceviewprogress = 2131297292;
    public static final int twoButtonLayout = 2131297467;
    public static final int customcircleprogressview = 2131296485;
    public static final int promptmessage = 2131297044;

}
