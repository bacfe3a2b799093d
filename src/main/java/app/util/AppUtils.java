/*
 * Static helpers shared across the app, with no state besides one Gson object and the last message
 * toast. Many methods are alternate names that forward to a single implementation, so each
 * behavior lives in one place. Dialog builders make their views in code, apart from the
 * layout-based one, and return the dialog unshown; callers show it, for example through
 * showDialog. Image loading funnels into one private load method over Glide, and bitmaps, files
 * and Base64 text convert through android.util.Base64.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.valtatra.wz.R;

import app.activity.ActivityStack;
import app.base.callback.ApiClient;
import app.env.AppEnvironment;
import app.image.ImageOptions;
import app.ui.dialog2.DialogChoiceCallback;
import app.ui.dialog2.LogUtils;
import app.ui.dialog2.PayTypeClickListener;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * The app's shared helpers: server api, JSON, toasts and dialogs, checks of user input, dates and
 * money, images.
 */
public class AppUtils {

    /**
     * Gson may be shared between threads, so this one instance serves every toJson and parseObject
     * call.
     */
    public static final Gson gson = new Gson();

    /** The toast shown by showMessage(Message, int), hidden again by hideMessage. */
    public static Toast messageToast;

    // ---- server api ----

    public static <T> T createApi(Class<T> service) {
        // Builds a new Retrofit proxy for the interface on each call from the shared ApiClient;
        // the aliases below all end here, so whatever ApiClient's Retrofit is set up with reaches
        // all of them.
        return ApiClient.getInstance().retrofit.create(service);
    }

    public static <T> T create(Class<T> service) {
        return createApi(service);
    }

    public static <T> T getApi(Class<T> service) {
        return createApi(service);
    }

    public static <T> T createService(Class<T> service) {
        return createApi(service);
    }

    public static <T> T getService(Class<T> service) {
        return createApi(service);
    }

    // ---- JSON ----

    public static Gson getGson() {
        return gson;
    }

    public static String toJson(Object object) {
        // Default Gson leaves out null fields, so a null field is absent from the JSON rather than
        // written as null.
        return gson.toJson(object);
    }

    public static String toJsonString(Object object) {
        return toJson(object);
    }

    public static String toLogString(Object object) {
        return toJson(object);
    }

    public static <T> T parseObject(Class<T> type, String json) {
        // Takes the type first and the text second, the reverse of Gson.fromJson; null or empty
        // json gives null, malformed text throws JsonSyntaxException.
        return gson.fromJson(json, type);
    }

    // ---- text ----

    /** Null, an empty text, an empty collection or map. */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        // Any other type, numbers and arrays included, is never empty; a text of only spaces is
        // not empty either, since its length is above 0.
        return false;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    public static StringBuilder newBuilder(String text) {
        // A null text throws NullPointerException, as the StringBuilder constructor does.
        return new StringBuilder(text);
    }

    public static StringBuilder createBuilder(String text) {
        return new StringBuilder(text);
    }

    public static String getString(int resId, Object[] args) {
        // Formats through the application context kept by AppEnvironment, so no activity is
        // needed; args fill the resource's placeholders in order.
        return AppEnvironment.context.getString(resId, args);
    }

    /** Writes the length of a (long Base64) text to the log. */
    public static void checkString(String text) {
        // Only the length is logged, -1 for null, so long Base64 payloads stay out of the log.
        LogUtils.log("checkString length=" + (text == null ? -1 : text.length()));
    }

    /** First letter (A-Z) of the pinyin of a name, "#" when there is none. */
    public static String getPinyinIndex(String name) {
        if (name == null || name.length() == 0) {
            return "#";
        }
        char c = name.charAt(0);
        // ASCII input decides directly: a letter is its own upper-case initial, a digit or symbol
        // gives "#".
        if (c < 128) {
            return Character.isLetter(c) ? String.valueOf(Character.toUpperCase(c)) : "#";
        }
        // A character GB2312 cannot encode becomes the one-byte replacement, so the length check
        // below turns it into "#".
        byte[] gb = String.valueOf(c).getBytes(java.nio.charset.Charset.forName("GB2312"));
        if (gb.length < 2) {
            return "#";
        }
        // The two bytes form one code number, high byte first; e.g. bytes 0xB0 and 0xC5 give
        // 176*256+197 = 45253.
        int code = (gb[0] & 0xff) * 256 + (gb[1] & 0xff);
        // Start codes of the initials of the GB2312 level-1 characters (sorted by pinyin).
        int[] starts = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119, 49062, 49324,
                49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481, 55290};
        String letters = "ABCDEFGHJKLMNOPQRSTWXYZ";
        // Letter i owns the half-open range starts[i] up to starts[i+1]; starts has one entry more
        // than letters, so starts[i+1] stays in bounds. I, U and V have no range, a code of 45300
        // falls in the B range, and codes below the first start or from the last one upward fall
        // through to "#".
        for (int i = 0; i < letters.length(); i++) {
            if (code >= starts[i] && code < starts[i + 1]) {
                return String.valueOf(letters.charAt(i));
            }
        }
        return "#";
    }

    /** Index letter of a pinyin index as shown in the list header: upper case, "#" if none. */
    public static String formatPinyin(String pinyinIndex) {
        if (pinyinIndex == null || pinyinIndex.length() == 0) {
            return "#";
        }
        char c = Character.toUpperCase(pinyinIndex.charAt(0));
        // Only A to Z pass: "b" gives "B", while "1" or a Chinese character gives "#".
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    /** Label of a suggestion's dtlState. */
    public static String getStateText(int state) {
        switch (state) {
            case 0:
                return "征集中";
            case 1:
                return "倡议成功";
            case 2:
                return "倡议未通过";
            case 3:
                return "审核未通过";
            case 4:
                return "已撤回";
            case 5:
                return "决议准备中";
            case 6:
                return "倡议审核中";
            case 7:
                return "倡议待提交";
            default:
                // Any other state, negative values included, shows an empty label.
                return "";
        }
    }

    public static String getDtlStateText(int state) {
        return getStateText(state);
    }

    // ---- checks of user input ----

    /** Mainland mobile number: 11 digits starting with 13-19. */
    public static boolean isPhoneNumber(String phone) {
        // matches needs the whole text to fit: exactly eleven digits, a leading 1 and a second
        // digit of 3 to 9; spaces, a +86 prefix or a second digit of 2 fail, and null is false.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isValidPhone(String phone) {
        return isPhoneNumber(phone);
    }

    public static boolean isValidPhoneNumber(String phone) {
        return isPhoneNumber(phone);
    }

    public static boolean isMobileNumber(String phone) {
        return isPhoneNumber(phone);
    }

    /** True when the text is NOT a mobile number. */
    public static boolean isInvalidPhone(String phone) {
        return !isPhoneNumber(phone);
    }

    /** True when the text is NOT a mobile number. */
    public static boolean isPhoneInvalid(String phone) {
        return !isPhoneNumber(phone);
    }

    /** 8-16 characters, at least three kinds of digits, upper case, lower case, symbols. */
    public static boolean isValidPassword(String password) {
        // Length is counted in chars and checked first, so 7 or 17 characters fail before any
        // character is looked at.
        if (password == null || password.length() < 8 || password.length() > 16) {
            return false;
        }
        boolean digit = false, upper = false, lower = false, symbol = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            // Space, control characters and anything past '~', such as Chinese text, reject the
            // whole password at once.
            if (c <= ' ' || c > '~') {
                return false;
            }
            if (c >= '0' && c <= '9') {
                digit = true;
            } else if (c >= 'A' && c <= 'Z') {
                upper = true;
            } else if (c >= 'a' && c <= 'z') {
                lower = true;
            } else {
                // What is left of printable ASCII here is punctuation, so symbol means any of
                // those characters.
                symbol = true;
            }
        }
        int kinds = (digit ? 1 : 0) + (upper ? 1 : 0) + (lower ? 1 : 0) + (symbol ? 1 : 0);
        // Three of the four kinds are enough: "abcdEF12" has lower, upper and digit and passes,
        // while "abcdefg1" has two kinds and fails.
        return kinds >= 3;
    }

    /**
     * Resident identity card number: 15 digits, or 17 digits and a check character. The birth
     * date is parsed strictly; an impossible date throws ParseException.
     */
    public static boolean isValidIdCard(String idCard) throws ParseException {
        if (idCard == null) {
            return false;
        }
        // Trimmed and upper-cased first, so surrounding spaces and a lower-case x check character
        // are accepted.
        String id = idCard.trim().toUpperCase(Locale.ROOT);
        String birth;
        if (id.matches("^\\d{15}$")) {
            // The 15-digit form holds a two-digit year at positions 6 to 11, so "19" is put in
            // front to get yyyyMMdd, e.g. 800101 becomes 19800101.
            birth = "19" + id.substring(6, 12);
        } else if (id.matches("^\\d{17}[0-9X]$")) {
            // The 18-character form carries the full birth date in characters 6 to 13.
            birth = id.substring(6, 14);
        } else {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing makes an impossible date such as 19990230 throw ParseException to the
        // caller instead of rolling over into March.
        format.setLenient(false);
        Date date = format.parse(birth);
        // A birth date later than now is rejected.
        if (date.after(new Date())) {
            return false;
        }
        if (id.length() == 15) {
            // A 15-digit number has no check character, so a valid past date is enough.
            return true;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each of the first 17 characters is a digit, as the regex made sure, and is
            // multiplied by its weight before summing.
            sum += (id.charAt(i) - '0') * weights[i];
        }
        // The sum mod 11 picks the expected check character, e.g. a sum of 123 gives 123 % 11 = 2,
        // so the last character must be X.
        return checks.charAt(sum % 11) == id.charAt(17);
    }

    public static boolean hasPermission(Context context, String permission) {
        // Reports only the current grant; it does not ask the user for the permission.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkPermission(Context context, String permission) {
        return hasPermission(context, permission);
    }

    // ---- passwords and codes ----

    /** Passwords go to the server as the lower-case MD5 hex of their UTF-8 bytes. */
    public static String encodePassword(String password) {
        // A null password gives null, not a hash.
        if (password == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0 to 255 so %02x prints exactly two digits,
                // e.g. byte -1 becomes "ff"; the 16 digest bytes give 32 hex characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Turned into an unchecked exception so callers need no throws clause; Java platforms
            // are required to provide MD5.
            throw new IllegalStateException(e);
        }
    }

    public static String encryptPassword(String password) {
        return encodePassword(password);
    }

    public static String encrypt(String password) {
        return encodePassword(password);
    }

    /** Content of the pass QR code: Base64 of the UTF-8 text. */
    public static String encode(String content) {
        // NO_WRAP keeps the text on one line without line breaks; a null content throws
        // NullPointerException.
        return Base64.encodeToString(content.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    // ---- dates, times, money ----

    /** Re-formats a date text from one pattern to another; unparsable text comes back as is. */
    public static String formatDate(String date, String fromPattern, String toPattern) {
        // Null or empty text gives "" rather than the input.
        if (date == null || date.length() == 0) {
            return "";
        }
        try {
            // New formatters on each call, since SimpleDateFormat keeps parse state and must not
            // be shared between threads; Locale.CHINA fixes month and weekday names. parse reads
            // only what the pattern needs, so text after the date is ignored.
            Date parsed = new SimpleDateFormat(fromPattern, Locale.CHINA).parse(date);
            return new SimpleDateFormat(toPattern, Locale.CHINA).format(parsed);
        } catch (ParseException e) {
            // Unparsable text comes back unchanged, so the screen shows the raw server value
            // rather than nothing.
            return date;
        }
    }

    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Milliseconds (as text) to "yyyy-MM-dd HH:mm:ss". */
    public static String formatTime(String millis) {
        try {
            // Uses the device's time zone, e.g. "0" gives 1970-01-01 08:00:00 on a device at
            // UTC+8.
            return formatDate(new Date(Long.parseLong(millis.trim())), "yyyy-MM-dd HH:mm:ss");
        } catch (RuntimeException e) {
            // Catches NumberFormatException for text that is no number and NullPointerException
            // for null, and returns the input, so null stays null.
            return millis;
        }
    }

    public static String formatTimestamp(String millis) {
        return formatTime(millis);
    }

    /** Money with two decimals, e.g. "1234.5" gives "1234.50"; text that is no number comes back as is. */
    public static String formatAmount(Object amount) {
        if (amount == null) {
            return "";
        }
        // Any object goes through its text form, so a Double 1.5 or an Integer 5 comes out as
        // "1.50" or "5.00".
        String text = String.valueOf(amount).trim();
        if (text.length() == 0) {
            return "";
        }
        try {
            // BigDecimal keeps the exact decimal and DecimalFormat rounds half-even: "2.345" gives
            // "2.34", "2.355" gives "2.36"; large values keep all integer digits without grouping
            // commas.
            return new DecimalFormat("0.00").format(new BigDecimal(text));
        } catch (NumberFormatException e) {
            return text;
        }
    }

    public static String formatMoney(Object amount) {
        return formatAmount(amount);
    }

    public static double toRadians(double degrees) {
        return Math.toRadians(degrees);
    }

    // ---- screen ----

    public static int dp2px(float dp) {
        return DensityUtils.dp2px(dp);
    }

    public static int dp(float dp) {
        return DensityUtils.dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return DensityUtils.dp2px(dp);
    }

    public static View inflate(ViewGroup parent, int layoutId) {
        // attachToRoot false takes layout params from the parent without adding the view, as list
        // and RecyclerView adapters need.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    /**
     * translucent: draw the status bar in color (0 = transparent) over the content;
     * darkText: dark status bar icons; fitSystemWindows: keep the content below the bar.
     */
    public static void setStatusBar(Activity activity, boolean translucent, int color, boolean darkText,
                                    boolean fitSystemWindows) {
        Window window = activity.getWindow();
        // LAYOUT_STABLE keeps the insets the same whether the bars show or not, so content does
        // not jump.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (translucent) {
            // Translucent status has to be cleared for setStatusBarColor to apply;
            // DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar itself.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            // LAYOUT_FULLSCREEN lays the content out under the status bar, so the bar's color sits
            // over the top of the page.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (darkText) {
            // The light status bar flag gives dark icons; setting all flags in one call replaces
            // any flags set on the decor view before.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        ViewGroup content = window.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            // With fitSystemWindows true the page's root view is padded below the bar again;
            // before setContentView there is no child and nothing changes.
            content.getChildAt(0).setFitsSystemWindows(fitSystemWindows);
        }
    }

    // ---- activities ----

    /** True when the activity is gone: null, finishing or destroyed. */
    public static boolean isFinishing(Activity activity) {
        // isDestroyed is checked as well, since an activity can be destroyed without isFinishing
        // being true, e.g. after a configuration change.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isActivityFinished(Activity activity) {
        return isFinishing(activity);
    }

    public static boolean isActivityFinishing(Activity activity) {
        return isFinishing(activity);
    }

    public static boolean isActivityInvalid(Activity activity) {
        return isFinishing(activity);
    }

    public static boolean isActivityDestroyed(Activity activity) {
        return isFinishing(activity);
    }

    public static boolean isDestroyed(Activity activity) {
        return isFinishing(activity);
    }

    public static boolean isFinished(Activity activity) {
        return isFinishing(activity);
    }

    /** The activity a view lives in, or null. */
    public static Activity findActivity(View view) {
        Context context = view == null ? null : view.getContext();
        // Dialogs and themed views wrap the activity in ContextWrapper layers, and the loop peels
        // them until it reaches the activity; an application or service context, or a null view,
        // ends in null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The activity a view lives in when it is of the given class, otherwise null. */
    public static <T extends Activity> T findActivity(View view, Class<T> type) {
        Activity activity = findActivity(view);
        // isInstance is false for null, so a view outside any activity gives null, as does an
        // activity of another class.
        return type.isInstance(activity) ? type.cast(activity) : null;
    }

    public static Activity getActivity(View view) {
        return findActivity(view);
    }

    /** Finishes every open activity of the app. */
    public static void exitApp(Context context) {
        ActivityStack.getInstance().finishAll();
    }

    // ---- toasts ----

    public static void showToast(String message, View.OnAttachStateChangeListener unused) {
        // Goes through ToastUtil, unlike showMessage(Message, int), which keeps its own Toast.
        ToastUtil.showToast(message);
    }

    public static void showToast(int resId) {
        // The resource is looked up in the application context from AppEnvironment; an unknown
        // resId throws Resources.NotFoundException.
        ToastUtil.showToast(AppEnvironment.context.getString(resId));
    }

    public static void showToastRes(int resId) {
        showToast(resId);
    }

    public static void showMessage(String message, View.OnAttachStateChangeListener unused) {
        ToastUtil.showToast(message);
    }

    /** Handler variant: shows msg.obj as a toast, length 0 = short, 1 = long. */
    public static void showMessage(Message msg, int length) {
        if (msg == null || msg.obj == null) {
            return;
        }
        // Cancelling the previous toast first keeps only the newest message on screen instead of
        // queueing it behind older ones.
        hideMessage(msg, length);
        // length is the Toast duration: Toast.LENGTH_SHORT is 0 and LENGTH_LONG is 1.
        messageToast = Toast.makeText(AppEnvironment.context, String.valueOf(msg.obj), length);
        messageToast.show();
    }

    /** Handler variant: hides what showMessage(Message, int) showed. */
    public static void hideMessage(Message msg, int length) {
        if (messageToast != null) {
            // Clearing the field makes a second hide do nothing.
            messageToast.cancel();
            messageToast = null;
        }
    }

    /** Shows the text as a toast. */
    public static void openPage(String text, View.OnAttachStateChangeListener unused) {
        ToastUtil.showToast(text);
    }

    // ---- dialogs ----

    public static void showDialog(Dialog dialog) {
        // A null dialog is ignored, and isShowing keeps an already shown dialog from being shown
        // again.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void show(Dialog dialog) {
        showDialog(dialog);
    }

    public static void showConfirmDialog(Dialog dialog) {
        showDialog(dialog);
    }

    public static void dismissDialog(Dialog dialog) {
        // Only a showing dialog is dismissed, so one that was never shown or is already closed is
        // left alone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static Dialog createLoadingDialog(Context context, String message) {
        // dialog_loading_style themes the window, and the transparent background set below removes
        // the default frame so only the layout shows.
        Dialog dialog = new Dialog(context, R.style.dialog_loading_style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dlgc_loading_view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // dlgc_loading_view must contain loading_msg; otherwise text is null and the next lines
        // throw.
        TextView text = dialog.findViewById(R.id.loading_msg);
        // A null or empty message hides the text view, leaving the rest of the layout.
        if (isEmpty(message)) {
            text.setVisibility(View.GONE);
        } else {
            text.setText(message);
        }
        return dialog;
    }

    /**
     * Message dialog with an optional title and two buttons; a button with empty text is hidden.
     * The listeners get the button; closing the dialog is left to them.
     */
    public static Dialog createDialog(Activity activity, String title, String message, String negativeText,
                                      String positiveText, View.OnClickListener negative,
                                      View.OnClickListener positive) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp of padding on each side, halved at the bottom under the buttons.
        int pad = DensityUtils.dp2px(activity, 16);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad / 2);
        if (!isEmpty(title)) {
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setTextSize(17);
            titleView.setTextColor(Color.parseColor("#333333"));
            titleView.setGravity(Gravity.CENTER);
            root.addView(titleView);
        }
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setTextSize(15);
        messageView.setTextColor(Color.parseColor("#333333"));
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, pad, 0, pad);
        root.addView(messageView);
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Both buttons have width 0 and weight 1, so they split the row evenly; when one is GONE
        // the other takes the full width.
        buttons.addView(dialogButton(activity, negativeText, negative, Color.parseColor("#666666")),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(dialogButton(activity, positiveText, positive, Color.parseColor("#00A0E9")),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // The dialog is four fifths of the screen width, e.g. 1080 px gives 864; multiplying
            // before dividing loses nothing to early integer truncation.
            window.setLayout(activity.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    public static Dialog createConfirmDialog(Activity activity, String title, String message, String negativeText,
                                             String positiveText, View.OnClickListener negative,
                                             View.OnClickListener positive) {
        return createDialog(activity, title, message, negativeText, positiveText, negative, positive);
    }

    private static Button dialogButton(Context context, String text, View.OnClickListener listener, int color) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(color);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setOnClickListener(listener);
        // GONE rather than INVISIBLE, so a hidden button gives up its space in the row.
        button.setVisibility(isEmpty(text) ? View.GONE : View.VISIBLE);
        return button;
    }

    /** Dialog showing the given layout; the listener gets clicks of the views with the given ids. */
    public static Dialog createDialog(int layoutId, int[] clickIds, Activity activity, View.OnClickListener listener) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is set before the ids are looked up, since findViewById finds nothing until
        // the content exists.
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        for (int id : clickIds) {
            View view = dialog.findViewById(id);
            // Ids missing from the layout are skipped, so one id list can serve layouts that lack
            // some of them.
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
        return dialog;
    }

    public static Dialog createLayoutDialog(int layoutId, int[] clickIds, Activity activity, View.OnClickListener listener) {
        return createDialog(layoutId, clickIds, activity, listener);
    }

    /** Camera / album chooser: btn_photo takes a photo, btn_album picks one. */
    public static Dialog createPhotoPickDialog(Activity activity, View.OnClickListener listener) {
        return createChooser(activity, listener, R.id.btn_photo, R.id.btn_album);
    }

    /** Camera / album chooser with the ids btn_photo_pick_dialog_camera / _photo. */
    public static Dialog createPhotoPickDialog2(Activity activity, View.OnClickListener listener) {
        return createChooser(activity, listener, R.id.btn_photo_pick_dialog_camera, R.id.btn_photo_pick_dialog_photo);
    }

    /** Camera / album chooser with the ids take_photo / take_album. */
    public static Dialog createPhotoDialog(Activity activity, View.OnClickListener listener) {
        return createChooser(activity, listener, R.id.take_photo, R.id.take_album);
    }

    /** Camera / album chooser with the ids btnTakePhoto / btnPickImage. */
    public static Dialog createPhotoDialog2(Activity activity, View.OnClickListener listener) {
        return createChooser(activity, listener, R.id.btnTakePhoto, R.id.btnPickImage);
    }

    /** Camera / album chooser: item_open_photo takes a photo, item_open_camera picks one. */
    public static Dialog createPickDialog(Activity activity, View.OnClickListener listener) {
        return createChooser(activity, listener, R.id.item_open_photo, R.id.item_open_camera);
    }

    public static Dialog createDialog(Activity activity, View.OnClickListener listener) {
        // This overload takes no ids and builds the chooser with item_open_photo and
        // item_open_camera.
        return createPickDialog(activity, listener);
    }

    /**
     * Bottom sheet with "拍照" (cameraId), "从相册选择" (albumId) and "取消"; the listener gets the
     * first two, cancel only closes the sheet.
     */
    private static Dialog createChooser(Activity activity, View.OnClickListener listener, int cameraId, int albumId) {
        // final so the cancel button's anonymous listener can dismiss this dialog.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        Button camera = dialogButton(activity, "拍照", listener, Color.parseColor("#333333"));
        // The caller's ids go onto the built buttons, so one listener tells camera from album by
        // v.getId(); the two ids have to differ for that.
        camera.setId(cameraId);
        Button album = dialogButton(activity, "从相册选择", listener, Color.parseColor("#333333"));
        album.setId(albumId);
        Button cancel = dialogButton(activity, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the sheet; the caller's listener is not told.
                dialog.dismiss();
            }
        }, Color.parseColor("#999999"));
        root.addView(camera);
        root.addView(album);
        root.addView(cancel);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Pinned to the bottom at full width so it shows as a sheet, with the three buttons
            // stacked.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /**
     * Certification choice: 业主认证 (1), 非业主认证 (2), 实名认证 (3); confirm reports the checked
     * one to the callback, cancel calls onCancel (PayTypeClickListener).
     */
    public static Dialog createChoiceDialog(Activity activity, DialogChoiceCallback callback) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = DensityUtils.dp2px(activity, 16);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad / 2);
        TextView title = new TextView(activity);
        title.setText("请选择认证方式");
        title.setTextSize(17);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        RadioGroup group = new RadioGroup(activity);
        group.setOrientation(RadioGroup.VERTICAL);
        String[] labels = {"业主认证", "非业主认证", "实名认证"};
        // The ids pair with the labels by index and are what the group reports as its checked id.
        int[] ids = {R.id.rb_online, R.id.rb_offline, R.id.rb_keep};
        for (int i = 0; i < labels.length; i++) {
            RadioButton option = new RadioButton(activity);
            option.setId(ids[i]);
            option.setText(labels[i]);
            // Nothing is pre-checked, so the group's checked id is -1 until the user taps an
            // option.
            group.addView(option);
        }
        root.addView(group);
        // One listener serves both buttons; it holds the group, callback and dialog and tells the
        // buttons apart by the btn_cancel and btn_confirm ids set below.
        PayTypeClickListener listener = new PayTypeClickListener(group, activity, callback, dialog);
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = dialogButton(activity, "取消", listener, Color.parseColor("#666666"));
        cancel.setId(R.id.btn_cancel);
        Button confirm = dialogButton(activity, "确定", listener, Color.parseColor("#00A0E9"));
        confirm.setId(R.id.btn_confirm);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        dialog.setContentView(root);
        // Unlike the message dialog, no window width is set here, so the dialog keeps the theme's
        // default size.
        return dialog;
    }

    public static Dialog createIdentityDialog(Activity activity, DialogChoiceCallback callback) {
        return createChoiceDialog(activity, callback);
    }

    // ---- images ----

    private static boolean canLoad(Context context) {
        // A context that is no activity, such as the application, always passes; an activity
        // passes only while it is neither finishing nor destroyed.
        return !(context instanceof Activity) || !isFinishing((Activity) context);
    }

    private static void load(Context context, Object model, ImageView view, int radiusPx, boolean circle, int placeholder) {
        // Glide throws when a load starts for a destroyed activity, so such calls return here
        // instead; a null context or view is ignored too.
        if (context == null || view == null || !canLoad(context)) {
            return;
        }
        // The same placeholder shows while loading and on failure, a null model included.
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        if (circle) {
            // circle wins over any radius; CenterCrop runs before RoundedCorners, so the corners
            // are rounded on the cropped image and stay visible whatever the view's aspect ratio.
            options = options.circleCrop();
        } else if (radiusPx > 0) {
            options = options.transform(new CenterCrop(), new RoundedCorners(radiusPx));
        }
        // Glide ties the request to the context's lifecycle and replaces any earlier request on
        // the same view.
        Glide.with(context).load(model).apply(options).into(view);
    }

    public static void loadImage(Context context, String url, ImageView view, int placeholder) {
        // Radius 0 adds no transform, so the ImageView's scaleType decides how the image fits.
        load(context, url, view, 0, false, placeholder);
    }

    /** radiusPx: corner radius in pixels. */
    public static void loadImage(Context context, String url, ImageView view, int radiusPx, int placeholder) {
        load(context, url, view, radiusPx, false, placeholder);
    }

    public static void loadImage(Context context, String url, ImageView view, ImageOptions options, int placeholder) {
        // ImageOptions.radius is already in pixels, converted in ImageOptions.create, so no dp2px
        // here; null options give square corners.
        load(context, url, view, options == null ? 0 : options.radius, false, placeholder);
    }

    /** radiusDp: corner radius in dp; circle: crop to a circle instead. */
    public static void loadImage(Context context, String url, ImageView view, int radiusDp, boolean circle, int placeholder) {
        // Unlike the int-radius overload above, this one takes dp and converts, e.g. 8 dp at
        // density 3 gives 24 px.
        load(context, url, view, dp2px(radiusDp), circle, placeholder);
    }

    public static void loadImage(Context context, int resId, ImageView view, int radiusDp, boolean circle, int placeholder) {
        // A drawable resource id is handed to Glide as the model, with the same dp radius and
        // circle handling.
        load(context, resId, view, dp2px(radiusDp), circle, placeholder);
    }

    public static void loadCornerImage(Context context, int resId, ImageView view, int radiusDp, boolean circle, int placeholder) {
        loadImage(context, resId, view, radiusDp, circle, placeholder);
    }

    public static void displayImage(Context context, String url, ImageView view, int placeholder) {
        loadImage(context, url, view, placeholder);
    }

    /** Base64 (JPEG) of a bitmap, null for none. */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 90 is lossy and drops transparency; NO_WRAP gives one line of text.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static String bitmapToString(Bitmap bitmap) {
        return bitmapToBase64(bitmap);
    }

    /** Base64 (PNG) of what a view shows, e.g. a signature; "" when it has no size yet. */
    public static String toBase64(View view) {
        Bitmap bitmap = null;
        // An ImageView holding a BitmapDrawable yields that bitmap directly, at the bitmap's own
        // size rather than the view's.
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            }
        }
        if (bitmap == null) {
            // Before layout the view is 0 by 0 and createBitmap would throw, so "" comes back
            // instead.
            if (view.getWidth() <= 0 || view.getHeight() <= 0) {
                return "";
            }
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            // Draws the view as it looks now into an ARGB_8888 bitmap, which keeps transparency
            // for the PNG.
            view.draw(new Canvas(bitmap));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static String getPaintContent(View paintView) {
        return toBase64(paintView);
    }

    /** Bitmap from Base64 text, null when the text is empty or not an image. */
    public static Bitmap base64ToBitmap(String base64) {
        if (isEmpty(base64)) {
            return null;
        }
        try {
            // DEFAULT also accepts text with line breaks, so both one-line and wrapped Base64
            // decode; bad characters or padding throw IllegalArgumentException, caught below.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are in no image format it knows.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** As base64ToBitmap, scaled to width x height when both are positive. */
    public static Bitmap base64ToBitmap(String base64, int width, int height) {
        Bitmap bitmap = base64ToBitmap(base64);
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        // Scales to exactly width by height with filtering, whatever the source's aspect ratio.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap decodeBase64(String base64) {
        return base64ToBitmap(base64);
    }

    public static Bitmap decodeBitmap(String base64) {
        return base64ToBitmap(base64);
    }

    public static Bitmap decodeBitmap(String base64, int width, int height) {
        return base64ToBitmap(base64, width, height);
    }

    /** Base64 of a file's bytes, null when it cannot be read. */
    public static String fileToBase64(String path) {
        if (isEmpty(path)) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads the whole file into memory in 8 KB steps, and the Base64 text adds about a
            // third on top, so a large file takes a lot of heap.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            // A missing file (FileNotFoundException is an IOException) or a read error is logged
            // and gives null.
            LogUtils.log("fileToBase64 " + path + ": " + e);
            return null;
        } finally {
            // closeQuietly skips a null stream, which is what is left when opening failed.
            closeQuietly(in);
        }
    }

    public static String encodeImage(String path) {
        return fileToBase64(path);
    }

    public static String encodeFile(String path) {
        return fileToBase64(path);
    }

    /**
     * The file path of a picked image, from the media store's DATA column; null when the provider
     * gives no cursor, no such column or no row. The cursor is always closed.
     */
    public static String queryImagePath(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int columnIndex = cursor.getColumnIndex(projection[0]);
            return columnIndex >= 0 && cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
        } finally {
            cursor.close();
        }
    }

    /** Scales a photo down so that its longer side is at most 1280 px. */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Only the longer side decides: 4000x3000 gives scale 0.32 and a 1280x960 result, while
        // 1280x720 comes back as the same object.
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= 1280) {
            return bitmap;
        }
        float scale = 1280f / longer;
        // Math.round keeps the aspect ratio to the nearest pixel; the source bitmap is left as it
        // is, for the caller to recycle or keep.
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    /** Rotation (0, 90, 180, 270) recorded in an image file's EXIF data. */
    public static int getRotationDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Flipped or transposed orientations and a missing tag all give 0, so only plain
            // rotations are reported.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // A file whose EXIF data cannot be read counts as unrotated.
            return 0;
        }
    }

    public static Bitmap decodeRotatedBitmap(String path, int degree) {
        // Decodes at full size; a missing or undecodable file gives null.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // createBitmap fits the rotated image into a new bitmap, so 90 or 270 degrees swap width
        // and height, e.g. 4000x3000 becomes 3000x4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    // ---- files ----

    /** content:// uri of a file through the app's FileProvider (authority package + ".provider"). */
    public static Uri getFileUri(Context context, File file) {
        // FileProvider throws IllegalArgumentException when no provider with this authority is
        // declared or the file lies outside its configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    /** File name the update APK is saved under. */
    public static String getDownloadPath(Context context, String url, String appName) {
        return appName + ".apk";
    }

    public static void installApk(Context context, File apk, String authority) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The uri comes from the FileProvider under the given authority, which has to cover the
        // apk; this MIME type is what the package installer opens.
        intent.setDataAndType(FileProvider.getUriForFile(context, authority, apk),
                "application/vnd.android.package-archive");
        // NEW_TASK lets a context that is no activity start the installer, and the read grant lets
        // the installer open the content uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static void closeQuietly(Closeable... closeables) {
        // Each closeable is tried in turn: a null is skipped, and an IOException from one does not
        // stop the rest.
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
