// Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview.view), which no
// registry serves: a bottom dialog (mDialog) whose content (contentContainer) is a header with
// cancel, title and confirm, above the wheels; clickView is the view the picker was opened for,
// show() shows it.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Builds the whole dialog in the constructor, so subclasses add their wheels through addWheel
 * after super(); confirm runs returnData and then dismisses, while cancel calls
 * options.cancelListener first.
 */
public abstract class BasePickerView {
    public final com.bigkoo.pickerview.configure.PickerOptions options;
    public final Context context;
    public Dialog mDialog;
    public ViewGroup contentContainer;
    public LinearLayout wheels;
    public View clickView;

    public BasePickerView(com.bigkoo.pickerview.configure.PickerOptions options) {
        this.options = options;
        this.context = options.context;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // Here a custom layout is only a header above this class's own wheels, unlike the library,
        // where the custom layout replaces the picker content and must hold the wheels itself.
        if (options.layoutRes != 0 && options.customListener != null) {
            View header = LayoutInflater.from(context).inflate(options.layoutRes, content, false);
            content.addView(header);
            options.customListener.customLayout(header);
        } else {
            content.addView(defaultHeader());
        }
        wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        content.addView(wheels, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer = content;
        // Always a Dialog here, unlike the library, which by default overlays the picker on the
        // activity's content view.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(content);
        mDialog.setCanceledOnTouchOutside(options.cancelable);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public View defaultHeader() {
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = headerText("取消", options.e0);
        TextView title = headerText(options.textContentTitle == null ? "" : options.textContentTitle, options.textColorCenter);
        title.setGravity(Gravity.CENTER);
        TextView confirm = headerText("确定", options.e0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (options.cancelListener != null) {
                    options.cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        header.addView(cancel);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(confirm);
        return header;
    }

    public TextView headerText(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    public NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Hands the current selection to the caller's listener. */
    public abstract void returnData();

    public void show() {
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
