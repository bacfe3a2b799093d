/*
 * An EditText that hides its own text and caret and instead draws a row of maxLength equal cells,
 * showing each entered character as a dot or as its glyph. The constructor reads styled attributes
 * and builds the paints. onSizeChanged divides the width into cells and stores the geometry.
 * onTextChanged records the length and the active cell, then invalidates. onDraw paints boxes or
 * underlines and then the characters from that stored state, while onSelectionChanged keeps the
 * caret at the end.
 */
package com.valtatra.wz.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.valtatra.wz.R;

public class PasswordView extends AppCompatEditText {

    //输入密码的数量
    public int passwordLength = 0;
    //最大输入长度
    public int maxLength = 6;
    //密码点半径
    public int dotRadius = 10;
    //密码点的颜色
    public int fillColor = 0xff000000;
    //密码框线的颜色
    public int lineColor = 0xff888888;
    //密码框线的宽度
    public int lineWidth = 5;
    //密码框的边框
    public int borderColor= 0xff888888;
    //是否需要确认，默认不需要
    public boolean confirm = false;
    //分割线的宽度
    public int borderWidth = 2;
    //密码的模式
    public int passwordStyle = 1;
    //密码框之间的分割线的颜色（line风格时无效）
    public int dividerColor = 0xff888888;
    //选中边框的颜色
    public int selectedBorderColor = 0xff0000ff;
    // 上下文
    public Context context;
    //密码框点的画笔
    public Paint fillPaint;
    //密码框线的画笔
    public Paint linePaint;
    //密码框边框的画笔
    public Paint borderPaint;
    //密码框分割线的画笔
    public Paint dividerPaint;
    //文本的画笔
    public Paint textPaint;
    //文本大小
    public float textSize;
    public int textColor;
    //横向的每个格子的宽度
    public int cellWidth;
    public float centerY;
    //下划线的长度
    public int lineLength;
    //每个线的横坐标
    public float lineX;
    //每个格子宽度的一半
    public float cellHalf;
    //边框的矩形
    public RectF boundsRect = new RectF();
    //当前选中框的矩形
    public RectF selectedRect = new RectF();
    //密码框的样式
    public int boxStyle = 0;
    //密码框的边框圆角
    public int cornerRadius = 0;
    //密码框的内容
    public String content = null;
    //密码框宽度
    public int viewWidth;
    //密码框高度
    public int viewHeight;
    //用于保存当前选中的光标索引
    public int cursorIndex = 0;

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attributes are read by position in the PasswordView styleable array, so each index must
        // match that array's declared order; an absent attribute keeps the field's default.
        TypedArray array = this.context.obtainStyledAttributes(attrs, R.styleable.PasswordView);
        maxLength = array.getInt(8, maxLength);
        fillColor = array.getColor(3, fillColor);
        lineColor = array.getColor(1,lineColor);
        lineWidth = array.getDimensionPixelSize(2,lineWidth);
        dotRadius = array.getDimensionPixelOffset(9,dotRadius);
        borderWidth = array.getDimensionPixelSize(6,borderWidth);
        dividerColor = array.getColor(5,dividerColor);
        boxStyle = array.getInt(0,boxStyle);
        cornerRadius = array.getDimensionPixelOffset(10,cornerRadius);
        selectedBorderColor = array.getColor(7,selectedBorderColor);
        confirm = array.getBoolean(4, false);
        // The fallback 14 is raw pixels, not scaled units.
        textSize = array.getDimensionPixelSize(12, 14);
        textColor = array.getColor(11, 0xff000000);
        passwordStyle = array.getInt(13, 1);
        array.recycle();
        // Dots use a fixed stroke of 5 and the outer border a fixed 3, while borderWidth sizes the
        // dividers.
        fillPaint = createPaint(5, Paint.Style.FILL, fillColor);
        linePaint = createPaint(lineWidth, Paint.Style.FILL, lineColor);
        borderPaint = createPaint(3, Paint.Style.STROKE, borderColor);
        dividerPaint = createPaint(borderWidth, Paint.Style.FILL, dividerColor);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);// 抗锯齿
        // A transparent background means only the shapes drawn in onDraw are visible.
        setBackgroundColor(Color.TRANSPARENT);
        // 不显示光标
        setCursorVisible(false);
        //限制最大输入长度
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Builds an anti-aliased paint with the given stroke, style and colour.
     */
    public final Paint createPaint(int strokeWidth, Paint.Style fill, int color) {
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setStyle(fill);
        mPaint.setColor(color);
        mPaint.setAntiAlias(true);
        return mPaint;
    }
    //暴露一个接口给外部调用
    public interface PasswordListener {

    }

    /**
     * Returns the trimmed text, or null when there is no Editable.
     */
    public String getPasswordString() {
        return getText() == null ? null : getText().toString().trim();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Style 0 draws a rounded outer border, maxLength - 1 vertical dividers on cell
        // boundaries, and an outline around the cursor cell; style 1 draws one centred underline
        // per cell along the bottom edge.
        if (boxStyle == 0) {
            canvas.drawRoundRect(boundsRect, cornerRadius, cornerRadius, borderPaint);
            for (int i = 0; i < maxLength - 1; i++) {
                // 绘制分割线
                canvas.drawLine((i + 1) * cellWidth, 0, (i + 1) * cellWidth, viewHeight, dividerPaint);
            }
            // When every cell is filled, cursorIndex equals maxLength, so no cell is highlighted.
            // For example, 6 characters with maxLength 6 gives index 6 > 5.
            if (cursorIndex <= maxLength - 1) {
                selectedRect.set(cursorIndex * cellWidth, 0, (cursorIndex + 1) * cellWidth, viewHeight);
                canvas.drawRoundRect(selectedRect, cornerRadius, cornerRadius, createPaint(3, Paint.Style.STROKE, selectedBorderColor));
            }
        } else if (boxStyle == 1) {
            for (int i = 0; i < maxLength; i++) {
                // This is the centre of cell i. With width 600 and maxLength 6, cellHalf is 50, so
                // cell 2 centres at 250; lineLength is 75, and integer 75/2 = 37 gives an
                // underline from 213 to 287.
                lineX = cellHalf + i * 2 * cellHalf;
                canvas.drawLine(lineX - lineLength / 2, viewHeight,
                        lineX + lineLength / 2, viewHeight, linePaint);
            }
        }
        if (passwordStyle == 0) {
            // The baseline sits half the font's top-to-bottom height below centerY, which roughly
            // centres the glyph vertically.
            float textHeight = textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top;
            for (int i = 0; i < passwordLength; i++) {
                // 绘制文本
                char c = getText().charAt(i);
                float[] widths = new float[1];
                textPaint.getTextWidths(new char[]{c}, 0, 1, widths);
                // The x position is shifted left by half the glyph's width so the character
                // centres on its cell.
                canvas.drawText(String.valueOf(c), cellHalf + i * 2 * cellHalf - widths[0] / 2, centerY + textHeight / 2, textPaint);
            }
        } else if (passwordStyle == 1) {
            for (int i = 0; i < passwordLength; i++) {
                // Each dot is drawn at the centre of its cell on the middle line.
                canvas.drawCircle(cellHalf + i * 2 * cellHalf, centerY, dotRadius, fillPaint);
            }
        }
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A collapsed selection, such as a tap that moves the caret, is snapped to the end, so
        // edits only ever happen after the last character.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        viewWidth = w;
        // Integer division sets the cell size. For example, w 600 with maxLength 6 gives cellWidth
        // 100, cellHalf 50 and lineLength 600/8 = 75.
        cellWidth = w / maxLength;
        cellHalf = w / maxLength / 2;
        centerY = h / 2;
        lineLength = w / (maxLength + 2);
        boundsRect.set(0, 0, viewWidth, viewHeight);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // This is the index just after the inserted text. Typing a third character gives start 2 +
        // 1 = 3, highlighting the fourth cell; deleting it gives 2 + 0 = 2.
        cursorIndex = start + lengthAfter;
        // passwordLength sets how many dots or glyphs onDraw paints.
        passwordLength = text.toString().length();
        invalidate();
    }

    public void setPasswordListener(PasswordListener listener) {

    }

    //设置最大的输入长度
    public void setMaxCount(int maxCount) {
        this.maxLength = maxCount;
        // Redraws so onDraw's loops use the new count.
        invalidate();
    }

    //是否确认密码
    public void setConfirm(boolean isConfirm) {
        this.confirm = isConfirm;
    }


}
