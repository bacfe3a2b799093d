/*
 * A PopupWindow that inflates the dropdown layout, gives the list container a width of popupWidth
 * and aligns it by alignMode. It connects row clicks to PopupItemClickListener and touches on the
 * content to PopupTouchListener. Both listeners read this object's public fields, listener, items
 * and container, and both can dismiss the popup. The window wraps its content. The selection
 * highlight works through the adapter field, and setSelectedPosition only takes effect after an
 * adapter has been assigned.
 */
package app.ui.dropdown;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import java.util.List;
import com.valtatra.wz.R;

/**
 * 弹出式下拉列表
 * 
 */
public class DropdownPopup extends PopupWindow {
    /**
     * Its left, right and bottom edges are the area PopupTouchListener treats as inside the list.
     */
    public LinearLayout container;

    //---菜单项列表
    public List<String> items;

    /**
     * 1 aligns the container left, 2 aligns it right, and any other value centers it.
     */
    public int alignMode;
    /**
     * Stored and printed only; the window height is set to wrap content.
     */
    public int popupHeight;

    public int popupWidth;

    /**
     * PopupItemClickListener casts this to PolicyListDialogListener, so any other implementation
     * fails on a click.
     */
    public SelectionListener listener;

    //---用于显示下拉列表的listview
    public ListView listView;

    public StringListAdapter adapter;
    // true until the list adapter is (re)built from items; the host builds it before showing
    public boolean adapterDirty = true;

    public View contentView;
    public int gravity = Gravity.START;
    public boolean focusable = true;
    public LayoutInflater inflater = null;

    //---选择条目时的监听器
    public interface SelectionListener {
    }

    public Context context;

    public DropdownPopup(Context ctx, final int popupWidth, int popupHeight, SelectionListener listener, List<String> items, int alignMode) {

        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //---列表布局实例对象
        contentView = inflater.inflate(R.layout.popup_dropdown, null);

        this.context = ctx;
        this.items = items;
        this.listener = listener;
        this.alignMode = alignMode;
        this.popupWidth = popupWidth;
        this.popupHeight = popupHeight;

        System.out.println("--myWidth--:" + this.popupWidth + "--myHeight--:" + this.popupHeight);

        // Both ids must exist in popup_dropdown, or the following calls hit null.
        listView = contentView.findViewById(R.id.dropdownList);
        container = contentView.findViewById(R.id.dropdownContainer);

        //---给listview设置监听器item
        listView.setOnItemClickListener(new PopupItemClickListener(this));


        if (alignMode == 1) {
            // The cast requires the container's parent in the layout to be a RelativeLayout.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) container.getLayoutParams();
            //将列表容器的宽度设为popupWidth.
            lp.width = (int) (popupWidth);

            //将列表容器与父布局左对齐
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            container.setLayoutParams(lp);
        } else if (alignMode == 2) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) container.getLayoutParams();
            //将列表容器的宽度设为popupWidth.
            lp.width = (int) (popupWidth);

            //将列表容器与父布局右对齐
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            container.setLayoutParams(lp);
        } else {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) container.getLayoutParams();
            //将列表容器的宽度设为popupWidth.
            lp.width = (int) (popupWidth);

            //将列表容器在父布局中水平居中
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            container.setLayoutParams(lp);
        }

        //---设置内容布局
        setContentView(contentView);
        //---设置宽度和高度
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The window wraps its content, so its width follows the container width set above.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //---设置可获取焦点
        setFocusable(true);

        //---设置进入或消失的动画效果
        if (alignMode == 1) {
            setAnimationStyle(R.style.PopupAnimation);
        } else if (alignMode == 2) {
            setAnimationStyle(R.style.PopupAnimation);
        } else {
            setAnimationStyle(R.style.PopupAnimation);
        }

        //---设置背景颜色
        setBackgroundDrawable(new ColorDrawable(0x33000000));

        //---设置点击事件的监听
        contentView.setOnTouchListener(new PopupTouchListener(this));
    }

    //---选择之前所在的位置的
    public void setSelectedPosition(int pos) {
        // Stays null until an adapter is assigned; notifyDataSetChanged makes the rows redraw with
        // the new highlight.
        if (adapter != null) {
            adapter.selectedPosition = pos;
            adapter.notifyDataSetChanged();
        }
    }
}
