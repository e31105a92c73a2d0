/*
 * Holds the paint and the shared state for the dashed guide lines that a ResizeOverlayView shows
 * while an annotation is resized, along with static helpers for the resize math. The constructor
 * builds guidePaint from theme values and from dash intervals taken from the configuration. The
 * overlay reads and writes the package fields directly: owner, activeHandle, the touch position
 * and the scratch rectangles. reset clears the handle and the path and then redraws the owner.
 * adjustBounds clamps a pending resize against a clip rectangle, and cursorForHandle maps each
 * handle to a cursor constant.
 */
package com.pspdfkit.framework;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.pspdfkit.configuration.PdfConfiguration;

public final class ResizeGuide {
	/**
	 * Cursor kinds are plain int constants rather than an enum.
	 */
	static final class CursorType {
		public static final int DEFAULT = 1;
		public static final int DIAGONAL_BACKSLASH = 4;
		public static final int DIAGONAL_SLASH = 5;
		public static final int HORIZONTAL = 2;
		public static final int VERTICAL = 3;
		private static final int[] ALL = new int[] {DEFAULT, HORIZONTAL, VERTICAL, DIAGONAL_BACKSLASH, DIAGONAL_SLASH};

		protected CursorType() {
		}

		public static int[] values() {
			// A copy is returned so callers cannot change the shared array.
			return ALL.clone();
		}
	}

	/**
	 * Set to null by reset.
	 */
	Path guidePath;
	final Paint guidePaint;

	final float handleSize;

	/** Active resize handle for manipulating annotation points and bounding box. */
	ResizeOverlayView.ResizeHandle activeHandle;
	int touchX = 0;
	int touchY = 0;
	final ResizeOverlayView owner;
	final Rect tempRect = new Rect();
	/**
	 * Scratch pair in the form adjustBounds reads, with rectA as the original rectangle and rectB
	 * as the pending deltas.
	 */
	DualRect tempBounds = new DualRect();
	final float snapAllowance;

	/**
	 * Creates a new resize guide for use in an existing resize overlay view.
	 *
	 * @param view The resize overlay view to use this guide with.
	 * @param config The configuration object in use at runtime.
	 */
	public ResizeGuide(ResizeOverlayView view, PdfConfiguration config) {
		final TabBarItemProxy affordances = ThemeConfigHolder.getAnnotationThemeConfiguration2();

		owner = view;
		snapAllowance = config.getResizeGuideSnapAllowance();

		handleSize = affordances.guideHandleSize;

		// Create the guide paint.
		guidePaint = new Paint();
		guidePaint.setColor(affordances.guideColor);
		guidePaint.setStyle(Paint.Style.STROKE);
		guidePaint.setStrokeWidth(affordances.guideStrokeWidth);

		// The interval list is copied into a float array because DashPathEffect takes one;
		// DashPathEffect needs an even count of at least two entries, and a phase of 0 starts the
		// pattern at its first dash.
		final float[] intervals = new float[config.getGuideLineIntervals().size()];
		for (int i = 0; i < intervals.length; i++) {
			intervals[i] = config.getGuideLineIntervals().get(i);
		}

		guidePaint.setPathEffect(new DashPathEffect(intervals, 0));
	}

	/**
	 * Resets the state of the resize guide, and removes the resize paths drawn on the resize overlay view.
	 */
	public final void reset() {
		activeHandle = null;
		guidePath = null;
		// Redraws the overlay so the guide disappears.
		owner.invalidate();
	}

	/**
	 * Corrects the pending resize deltas so the rectangle does not get outside of the provided clip bounds.
	 *
	 * <p>For corner handles the grabbed corner is moved along the rectangle's diagonal onto the top or bottom clip edge. For edge handles
	 * every side that lies outside of the clip is clamped to it.</p>
	 *
	 * @param handle The grabbed resize handle.
	 * @param bounds The original rectangle and the pending deltas that get corrected.
	 * @param clip A rectangle that should not be drawn outside of.
	 * @return {@code true} if any of the deltas was corrected.
	 */
	static boolean adjustBounds(final ResizeOverlayView.ResizeHandle handle, final DualRect bounds, final RectF clip) {
		// Corner handles check only the clip edge on their own vertical side. Edge handles check
		// all four sides, whichever edge was grabbed. The y comparisons treat larger values as
		// higher up.
		boolean changed = false;

		final RectF originalRectangle = bounds.rectA;
		final RectF newRectangle = bounds.rectB;

		switch (handle) {
			case TOP_LEFT:
				if (bounds.getTop() > clip.top) {
					// Calculate adjusted left position.
					final PointF intersection = MathUtils.lineIntersection(bounds.getLeft(),
							bounds.getTop(),
							bounds.getRight(),
							bounds.getBottom(),
							clip.left,
							clip.top,
							clip.right,
							clip.top);

					// Deltas are stored relative to the original rectangle, so the original value
					// plus the delta lands exactly on the intersection.
					newRectangle.top = intersection.y - originalRectangle.top;
					newRectangle.left = intersection.x - originalRectangle.left;

					changed = true;
				}
				break;
			case BOTTOM_RIGHT:
				if (bounds.getBottom() < clip.bottom) {
					// Calculate adjusted right position.
					final PointF intersection = MathUtils.lineIntersection(bounds.getLeft(),
							bounds.getTop(),
							bounds.getRight(),
							bounds.getBottom(),
							clip.left,
							clip.bottom,
							clip.right,
							clip.bottom);

					newRectangle.bottom = intersection.y - originalRectangle.bottom;
					newRectangle.right = intersection.x - originalRectangle.right;

					changed = true;
				}
				break;
			case TOP_RIGHT:
				if (bounds.getTop() > clip.top) {
					// Calculate adjusted right position.
					final PointF intersection = MathUtils.lineIntersection(bounds.getRight(),
							bounds.getTop(),
							bounds.getLeft(),
							bounds.getBottom(),
							clip.left,
							clip.top,
							clip.right,
							clip.top);

					newRectangle.top = intersection.y - originalRectangle.top;
					newRectangle.right = intersection.x - originalRectangle.right;

					changed = true;
				}
				break;
			case BOTTOM_LEFT:
				if (bounds.getBottom() < clip.bottom) {
					// Calculate adjusted left position.
					final PointF intersection = MathUtils.lineIntersection(bounds.getRight(),
							bounds.getTop(),
							bounds.getLeft(),
							bounds.getBottom(),
							clip.left,
							clip.bottom,
							clip.right,
							clip.bottom);

					newRectangle.bottom = intersection.y - originalRectangle.bottom;
					newRectangle.left = intersection.x - originalRectangle.left;

					changed = true;
				}
				break;
			case CENTER_LEFT:
			case TOP_CENTER:
			case CENTER_RIGHT:
			case BOTTOM_CENTER:
				if (bounds.getTop() > clip.top) {
					// Each out-of-bounds side gets the delta that places it exactly on the clip
					// edge.
					newRectangle.top = clip.top - originalRectangle.top;
					changed = true;
				}
				if (bounds.getBottom() < clip.bottom) {
					newRectangle.bottom = clip.bottom - originalRectangle.bottom;
					changed = true;
				}

				if (bounds.getLeft() < clip.left) {
					newRectangle.left = clip.left - originalRectangle.left;
					changed = true;
				}
				if (bounds.getRight() > clip.right) {
					newRectangle.right = clip.right - originalRectangle.right;
					changed = true;
				}
				break;
		}

		return changed;
	}

	/**
	 * Helper method that returns proper cursor for the provided handle.
	 *
	 * @param handle The handle to find the proper cursor for.
	 * @return One of the {@link CursorType} constants.
	 */
	static int cursorForHandle(final ResizeOverlayView.ResizeHandle handle) {
		// Return the proper cursor for the handle.
		if (handle == null) {
			// No active handle maps to the default cursor.
			return ResizeGuide.CursorType.DEFAULT;
		}

		switch (handle) {
			case CENTER_LEFT:
			case CENTER_RIGHT:
				return ResizeGuide.CursorType.HORIZONTAL;

			case TOP_CENTER:
			case BOTTOM_CENTER:
				return ResizeGuide.CursorType.VERTICAL;

			case TOP_LEFT:
			case BOTTOM_RIGHT:
				// On screen, the top-left and bottom-right corners lie on one line leaning like a
				// backslash, so they share a cursor; the other two corners share the slash cursor.
				return ResizeGuide.CursorType.DIAGONAL_BACKSLASH;

			case TOP_RIGHT:
			case BOTTOM_LEFT:
				return ResizeGuide.CursorType.DIAGONAL_SLASH;

			default:
				return ResizeGuide.CursorType.DEFAULT;
		}
	}
}
