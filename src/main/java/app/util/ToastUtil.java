/*
 * Shows centred short toasts with a custom layout and limits repeats. A message equal to the last
 * shown one is dropped if it comes within two seconds; a different message in that time gets a
 * fresh toast, so it is shown at once.
 */
package app.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.valtatra.wz.MainApplication;
import com.valtatra.wz.R;

public class ToastUtil {
  public static String lastMessage ;
  /**
   * Starts at 0, so the first message is always past the two-second window.
   */
  public static long lastShowTime ;
  public static Toast toast = createToast();

  public static Toast createToast() {
    Toast toast  = new Toast(MainApplication.appContext);
    // 0 is Toast.LENGTH_SHORT.
    toast.setDuration(0);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.setView(LayoutInflater.from(MainApplication.appContext).inflate(R.layout.toast_view,null));
    return toast ;
  }

  public static void showToast(String message){
    if (TextUtils.isEmpty(message)) {
      return;
    }
    long currentTime = System.currentTimeMillis();
    // Example: "A" at 0 ms shows, "A" at 1500 ms is dropped, "B" at 1500 ms shows on a new toast,
    // and "A" at 3600 ms shows again.
    if(currentTime - lastShowTime > 2000){
      lastShowTime = currentTime ;
      lastMessage  = message ;
      toast.setText(message);
      toast.show();
    }else if(!message.equals(lastMessage)){
      lastShowTime  = currentTime ;
      lastMessage   = message ;
      // A new Toast instance replaces the shared one for a different message inside the window.
      toast         = createToast();
      toast.setText(message);
      toast.show();
    }
  }

}
