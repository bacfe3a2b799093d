/*
 * Draws a solid-color line between adjacent rows or columns of a RecyclerView that uses a
 * LinearLayoutManager. getItemOffsets reserves a gap of thickness pixels after each item: below it
 * for vertical, right of it for horizontal. onDraw paints the ColorDrawable into that gap for each
 * visible child. The gap side comes from the orientation field, while onDraw reads the layout
 * manager's orientation, so the two must agree for the lines to land in the reserved space.
 */
package app.ui.decor;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表的分割线
 * 
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	private static final int[] ATTRS = new int[]{
			android.R.attr.listDivider
	};

	/**
	 * Built from the constructor color; when null, no gap is reserved and nothing is drawn.
	 */
	public Drawable divider;

	public final Rect bounds = new Rect();

	/**
	 * Pixels, used both as the reserved gap and as the drawn line's size.
	 */
	public int thickness = 1;
	/**
	 * Compared with LinearLayoutManager.VERTICAL (1) and HORIZONTAL (0); the default 0 means
	 * horizontal.
	 */
	public int orientation = 0;
	/**
	 * Shortens the line by this many pixels at each end, across the list's direction.
	 */
	public int inset = 0;

	public DividerItemDecoration(int thickness, int color, int orientation) {
		divider = new ColorDrawable(color);
		this.thickness = thickness;
		this.orientation = orientation;
	}

	public void setInset(int inset) {
		this.inset = inset;
	}

	// 获取RecycleView条目布局的四边偏移值
	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		if (divider == null) {
			outRect.set(0, 0, 0, 0);
			return;
		}
		if (this.orientation == LinearLayoutManager.VERTICAL) {
			// For example, thickness 2 adds 2px under every item, including the last one.
			outRect.set(0, 0, 0, thickness);
		} else if (this.orientation == LinearLayoutManager.HORIZONTAL){
			outRect.set(0, 0, thickness, 0);
		}
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		if (parent.getLayoutManager() == null || divider == null) {
			return;
		}
		c.save();
		// The cast requires a LinearLayoutManager; any other manager throws here.
		int orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			// These bounds include the decoration offsets, so bounds.bottom and bounds.right are
			// the far edges of the reserved gap.
			parent.getDecoratedBoundsWithMargins(child, bounds);
			// Adding the translation keeps the line attached to an item while it animates.
			final int bottom = bounds.bottom + Math.round(child.getTranslationY());
			// Example: bounds.bottom 200, translationY 0, thickness 2 gives a line from 198 to
			// 200.
			final int top = bottom - thickness;
			final int right = bounds.right + Math.round(child.getTranslationX());
			final int left = right - thickness;
			if (orientation == LinearLayoutManager.VERTICAL) {
				// The last visible child gets no line, even when more items follow off screen.
				if (i + 1 != childCount) {
					divider.setBounds(child.getLeft() + inset, top, right - inset, bottom);
					divider.draw(c);
				}
			} else if (orientation == LinearLayoutManager.HORIZONTAL){
				if (i + 1 != childCount) {
					divider.setBounds(left, child.getTop() + inset, right, bottom - inset);
					divider.draw(c);
				}
			}
		}
		c.restore();
	}
}
