/*
 * Letter index strip. setLetters supplies the letters, and each one gets an equal band of the
 * view's height. onDraw paints them centred in their bands with the touched one highlighted, and
 * onTouchEvent maps the finger's y position to a band index. Each time that index changes,
 * onLetterTouched shows the letter in the optional text view and asks the list's adapter,
 * unwrapped from a header/footer wrapper, to jump to the letter's section. Lifting or cancelling
 * the touch clears the highlight and hides the text view.
 */
package com.valtatra.wz.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

/**
 * Letter index bar: the letters are drawn top to bottom; touching one shows it in the overlay text
 * view and scrolls the list to the first row of that letter (through the adapter's SectionIndexer).
 */
public class SideBar extends View {

    public char[] letters = new char[0];
    public ListView listView;
    public TextView textView;
    public Paint paint;
    // index of the letter under the finger, -1 when not touched
    public int touchedIndex = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLetters(char[] letters) {
        // A null array becomes an empty one, so onDraw and onTouchEvent can rely on letters being
        // non-null.
        this.letters = letters == null ? new char[0] : letters;
        invalidate();
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) {
            return;
        }
        // Each letter gets getHeight() / length pixels. The baseline is the band's centre plus a
        // third of the text size, which drops the glyph so it sits roughly centred in its band.
        float cellHeight = (float) getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == touchedIndex ? Color.BLUE : Color.GRAY);
            canvas.drawText(String.valueOf(letters[i]), getWidth() / 2f,
                    cellHeight * i + cellHeight / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no letters, or before layout gives the view a height, there is no band to map to.
        // The event goes to default View handling, which also avoids dividing by a zero height.
        if (letters.length == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchedIndex = -1;
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE);
            }
            invalidate();
            return true;
        }
        // Scales y to a band index. With 26 letters on a 520 px bar, y = 130 gives 130 / 520 × 26
        // = 6.5, truncated to 6. The clamp covers a finger dragged above or below the view.
        int index = (int) (event.getY() / getHeight() * letters.length);
        index = Math.max(0, Math.min(letters.length - 1, index));
        // Only a change of band triggers onLetterTouched, so moving within one letter does not
        // reposition the list again.
        if (index != touchedIndex) {
            touchedIndex = index;
            onLetterTouched(letters[index]);
            invalidate();
        }
        return true;
    }

    /**
     * Shows the letter in the overlay and moves the list to the first row with it.
     */
    public void onLetterTouched(char letter) {
        if (textView != null) {
            textView.setText(String.valueOf(letter));
            textView.setVisibility(View.VISIBLE);
        }
        if (listView == null) {
            return;
        }
        Adapter adapter = listView.getAdapter();
        // ListView wraps its adapter once headers or footers are added; the SectionIndexer is
        // looked for on the wrapped adapter.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (adapter instanceof SectionIndexer) {
            // The section argument is the letter's char value ('A' is 65), not an index into
            // getSections(). A result of -1 leaves the list where it is.
            int position = ((SectionIndexer) adapter).getPositionForSection(letter);
            if (position != -1) {
                listView.setSelection(position);
            }
        }
    }
}
