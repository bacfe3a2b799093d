/*
 * Dismisses the dropdown when a finger lifts below the list container, or to its left or right. It
 * also consumes every touch that reaches the content view.
 */
package app.ui.dropdown;

import android.view.MotionEvent;
import android.view.View;

//如果是点击PopupWindow以外的地方，则让PopupWindow消失。

public class PopupTouchListener implements View.OnTouchListener {
    public final DropdownPopup popup;

    public PopupTouchListener(DropdownPopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The bottom edge serves as the lower limit; taps above the container top are never
        // tested.
        int popupHeight = popup.container.getBottom();
        int popupLeft = popup.container.getLeft();
        int popupRight = popup.container.getRight();

        System.out.println("--popupLL.getBottom()--:" + popup.container.getBottom());


        int eventY = (int) event.getY();
        int eventX = (int) event.getX();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 如果y坐标超过下边界或者x坐标位于左边界外侧或者x坐标位于右边界外侧
            // 也就是点击位置在列表之外的地方，就消失popwindow
            if (eventY > popupHeight || eventX < popupLeft || eventX > popupRight) {
				System.out.println("---点击位置在列表下方--");
                popup.dismiss();
            }
        }
        // Returning true consumes every event, including ones inside the list area.
        return true;
    }
}
