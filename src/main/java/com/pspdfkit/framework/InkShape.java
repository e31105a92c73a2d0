/*
 * Keeps freehand ink as a list of point strokes plus a single Path drawn from them. While the user
 * draws, addPoint appends to the current stroke and extends the path with quadratic segments. When
 * strokes come from an annotation or are cut by erase, buildSpline replaces them and rebuilds the
 * whole path as cubic spline segments through every point. Annotation points reach shape space
 * through the inverted matrix and then 1/scale; getScaledStrokes applies the scale and then the
 * matrix to go back. The public dirty flag, set by addPoint and buildSpline, makes
 * updateFromAnnotation return false without reading the annotation.
 */
package com.pspdfkit.framework;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.InkAnnotation;

import java.util.ArrayList;
import java.util.List;

/**
 * Ink shape. The strokes are drawn as a spline through their points; see
 * {@link #getScaledStrokes(android.graphics.Matrix, float)} for the scaled stroke points.
 */
public final class InkShape extends AbstractShape {
	/** Strokes, a list of points. */
	private final List<List<PointF>> strokes = new ArrayList<>();
	/** Scaled path used for drawing. */
	private final Path scaledPath = new Path();
	/** Temporary matrix used for drawing. */
	private final Matrix scaleMatrix = new Matrix();
	private final Matrix matrix = new Matrix();
	/** Hash of the annotation lines. */
	private int linesHash;
	/** Points of the stroke currently being drawn. */
	private List<PointF> currentPoints;
	/** Bezier spline path. */
	private Path path;
	/** True while local changes keep the shape from being updated from the annotation. */
	public boolean dirty;

	public InkShape() {
		this(0, 1.0f, 1.0f);
	}

	/**
	 * The first stroke list is created here and registered in strokes, so points that addPoint
	 * appends to currentPoints are drawn and erased like any other stroke; 500 is only the initial
	 * capacity of that list.
	 */
	public InkShape(int color, float lineWidth, float alpha) {
		super(color, lineWidth, alpha);
		currentPoints = new ArrayList<>(500);
		path = new Path();
		strokes.add(currentPoints);
	}

	/**
	 * 在指定的点上， 通过半径和当前画笔的宽度计算这个圆圈包含内的点的集合，
	 * 然后将这次绘制的点分割成多个线的集合
	 */
	private static List<List<PointF>> splitStrokesAt(final List<List<PointF>> lines,
			final float lineWidth, final float radius,
			final PointF... points) {
		// 命中半径的平方：(width/2+radius)^2
		final float inflate = (float) Math.pow(lineWidth / 2.0F + radius, 2.0D);
		// Comparing squared distances avoids a square root. For example, lineWidth 4 and radius 8
		// give a reach of 100: a point offset by 6 and 7 from the centre (85) is hit, while one
		// offset by 8 and 7 (113) survives.
		final List<List<PointF>> resultLines = new ArrayList<>(lines.size());
		final ArrayList<Integer> publishHitsIndices = new ArrayList<>();
		//这里将解析出每条线上与目标圆圈的圆心的距离小于设置的最大值的点的位置
		// （x^2+y^2） < (width/2+radius)^2
		for (final List<PointF> items : lines) {
			// The hit list is shared across strokes, so it must be emptied before each stroke is
			// scanned.
			publishHitsIndices.clear();
			for (int i = 0; i < items.size(); i++) {
				final PointF pt = items.get(i);
				for (int j = 0; j <= 0; j++) {
					final PointF publishHit = points[j];
					final float dx = pt.x - publishHit.x;
					final float dy = pt.y - publishHit.y;
					final float dd = dx * dx + dy * dy;
					if (dd < inflate) {
						publishHitsIndices.add(i);
						break;
					}
				}
			}

			if (!publishHitsIndices.isEmpty()) {
				int start = 0;
				// Hit points are dropped and the runs between them become new strokes. For six
				// points with hits at 2 and 3, the first pass copies points 0 to 1, the second
				// finds a zero-length run and skips it, and the tail 4 to 5 is added after the
				// loop.
				for (final int end : publishHitsIndices) {
					final int linesz = end - start;
					// Runs of a single point are kept; drawStrokes draws them as dots and
					// buildSpline leaves them out of the path.
					if (linesz > 0) {
						//添加一组从start开始的point元素集合
						resultLines.add(copyRange(items, start, linesz));
					}

					start = end + 1;
				}
				//最后一个命中点之后剩余的部分
				if (start < items.size()) {
					// Reached only when the last hit came before the final point; a hit on the
					// final point leaves start equal to the size, so no tail is added.
					final int linesz = items.size() - start;
					if (linesz > 0) {
						resultLines.add(copyRange(items, start, linesz));
					}
				}
			} else {
				//没有命中，保留整条线
				resultLines.add(items);
			}
		}

		//返回新的可以画的点的数组的集合
		return resultLines;
	}

	/**
	 * 复制指定范围内的线的集合点
	 */
	private static List<PointF> copyRange(final List<PointF> list, final int offset, final int len) {
		// The new list holds references to the same PointF objects, so split strokes share their
		// points with the original stroke.
		final List<PointF> result = new ArrayList<>(len);
		for (int i = 0; i < len; i++) {
			result.add(list.get(offset + i));
		}
		return result;
	}

	/**
	 * 根据线的集合重建样条路径
	 */
	private void buildSpline(final List<List<PointF>> linesInput) {
		// Strokes are replaced by the given inner lists themselves, not by copies.
		final List<List<PointF>> lines = strokes;
		lines.clear();
		// When updateFromAnnotation is the caller, it clears this flag again afterwards; after
		// erase the flag stays set.
		dirty = true;
		//路径复位
		path.reset();

		lines.addAll(linesInput);
		//遍历集合线中的点
		for (final List<PointF> points : linesInput) {
			// Strokes with fewer than two points stay in strokes but add no segments; drawStrokes
			// draws one-point strokes as dots and draws nothing for empty ones.
			if (points.size() < 2) {
				continue;
			}

			final Path path = this.path;
			//最少两个点
			if (points.size() < 2) {
				throw new IllegalArgumentException("Error building spline for ink annotation. At least two knot points required.");
			}

			final int n = points.size() - 1;
			final PointF origin = points.get(0);
			//每个线的上的起点
			path.moveTo(origin.x, origin.y);
			// Control points at one third and two thirds of the way make the cubic a straight
			// segment. For example, (0,0) to (3,6) gives controls (1,2) and (2,4).
			if (n == 1) {
				// Two points: linear fit.
				final float p1x = (2 * points.get(0).x + points.get(1).x) / 3;
				final float py = (2 * points.get(0).y + points.get(1).y) / 3;
				final float p2x = 2 * p1x - points.get(0).x;
				final float p2y = 2 * py - points.get(0).y;
				final float destX = points.get(1).x;
				final float destY = points.get(1).y;
				path.cubicTo(p1x, py, p2x, p2y, destX, destY);
				continue;
			}

			// Build equation system for x coordinates.
			final double[] r = new double[n];
			// Right-hand side of the tridiagonal system whose solution gives each segment's first
			// control point. Row 0 is P0 + 2P1, inner rows are 4Pi + 2Pi+1, and the last row is
			// (8Pn-1 + Pn)/2. The y pass reuses r and scratch and rewrites every entry.
			final double[] scratch = new double[n];
			for (int i = 1; i < n - 1; ++i) {
				r[i] = 4 * points.get(i).x + 2 * points.get(i + 1).x;
			}
			r[0] = points.get(0).x + 2 * points.get(1).x;
			r[n - 1] = (8 * points.get(n - 1).x + points.get(n).x) / 2.0;
			final double[] px = TridiagonalSolver.solve(r, scratch);

			// Build equation system for y coordinates.
			for (int i = 1; i < n - 1; ++i) {
				r[i] = 4 * points.get(i).y + 2 * points.get(i + 1).y;
			}
			r[0] = points.get(0).y + 2 * points.get(1).y;
			r[n - 1] = (8 * points.get(n - 1).y + points.get(n).y) / 2.0;
			final double[] py = TridiagonalSolver.solve(r, scratch);

			// Segment i runs from point i to point i+1, and its first control point comes from the
			// solve.
			for (int i = 0; i < n; ++i) {
				final float p1x = (float) px[i];
				final float myPy = (float) py[i];

				final float p2x;
				final float p2y;
				// An inner segment's second control point is the next segment's first control
				// point mirrored through point i+1, so tangents match at each knot. For example,
				// knot (5,5) and next control (6,7) give (4,3). The last segment instead uses the
				// midpoint of the end point and its own first control point.
				if (i < n - 1) {
					p2x = (float) (2 * points.get(i + 1).x - px[i + 1]);
					p2y = (float) (2 * points.get(i + 1).y - py[i + 1]);
				} else {
					p2x = (float) (points.get(n).x + px[n - 1]) / 2;
					p2y = (float) (points.get(n).y + py[n - 1]) / 2;
				}

				final float destX = points.get(i + 1).x;
				final float destY = points.get(i + 1).y;

				path.cubicTo(p1x, myPy, p2x, p2y, destX, destY);
			}
		}
	}

	@Override
	public void addPoint(final PointF point, final Matrix matrix, final float zoom) {
		// Sets dirty so that a later updateFromAnnotation leaves the stroke being drawn alone.
		dirty = true;
		//如果当前的集合为空，移动到当前位置
		if (currentPoints.isEmpty()) {
			path.moveTo(point.x, point.y);
		} else {
			//二次贝塞尔曲线连到上一个点和当前点的中点
			final PointF pt = currentPoints.get(currentPoints.size() - 1);
			// The previous point is the control point and the curve stops at the midpoint; for
			// example, previous (0,0) and new (10,4) end at (5,2). The last half segment only
			// appears once another point arrives, while the new point itself is stored unchanged
			// in the stroke.
			path.quadTo(pt.x, pt.y, (pt.x + point.x) / 2, (pt.y + point.y) / 2);
		}
		//保存信息
		currentPoints.add(point);
	}

	@Override
	public void draw(final Canvas canvas, final Paint paint, final Paint fillPaint,
			final Matrix matrix, final float zoom) {
		// Here the paint is configured at scale 1 and the geometry is scaled by zoom. drawScaled
		// does the opposite: it passes zoom to configurePaint and draws the geometry unscaled.
		configurePaint(paint, matrix, 1.0f);
		drawStrokes(canvas, paint, zoom);
	}

	@Override
	public void drawScaled(final Canvas canvas, final Paint paint, final Paint fillPaint,
			final Matrix matrix, final float zoom) {
		configurePaint(paint, matrix, zoom);
		drawStrokes(canvas, paint, 1.0f);
	}

	@Override
	protected void configurePaint(final Paint paint, final Matrix matrix, final float zoom) {
		super.configurePaint(paint, matrix, zoom);
		// Round caps make the single-point strokes drawn with drawPoint come out as round dots;
		// any path effect already on the shared paint is cleared.
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setPathEffect(null);
	}

	/**
	 * lines 的画点和画线的具体实现
	 */
	private void drawStrokes(final Canvas canvas, final Paint paint, final float scale) {
		//遍历所有的线集合
		for (final List<PointF> stroke : strokes) {
			// One-point strokes have no segments in path, so they are drawn here as dots at the
			// same scale.
			if (stroke.size() == 1) {
				//表示一个点的画笔
				final PointF pt = stroke.get(0);
				canvas.drawPoint(pt.x * scale, pt.y * scale, paint);
			}
		}

		//画线
		if (!path.isEmpty()) {

			// At scale 1 the path is drawn directly. Otherwise a scaled copy is built in
			// scaledPath, and path itself stays in shape coordinates for later updates and
			// erasing.
			if (scale == 1.0f) {
				canvas.drawPath(path, paint);
			} else {
				scaleMatrix.setScale(scale, scale);
				PathTransformer.transformPath(path, scaledPath, scaleMatrix);
				canvas.drawPath(scaledPath, paint);
			}
		}
	}

	@Override
	public boolean updateFromAnnotation(final Annotation annotation, final Matrix matrix,
			final float zoom, final boolean synchronous) {
		// While local edits are pending, nothing is read from the annotation and false is
		// returned.
		if (dirty) {
			return false;
		}

		if (!(annotation instanceof InkAnnotation)) {
			throw new IllegalStateException("setAnnotation is implemented only for InkAnnotations.");
		}
		// Each style field is copied only when it differs, and any such difference counts as a
		// change even if the strokes are the same.
		final boolean colorChanged = color != annotation.getColor();
		final float annotationLineWidth = ((InkAnnotation) annotation).getLineWidth();
		final boolean lineWidthChanged = lineWidth != annotationLineWidth;
		final boolean alphaChanged = alpha != annotation.getAlpha();

		boolean didChange = colorChanged || lineWidthChanged || alphaChanged;
		if (colorChanged) {
			color = annotation.getColor();
		}
		if (lineWidthChanged) {
			lineWidth = annotationLineWidth;
		}
		if (alphaChanged) {
			alpha = annotation.getAlpha();
		}

		didChange |= updateStrokes((InkAnnotation) annotation, matrix, zoom);
		// Cleared after updateStrokes because buildSpline sets dirty, which would otherwise block
		// every later update.
		dirty = false;
		return didChange;
	}

	/**
	 * 更新线的集合值
	 */
	private boolean updateStrokes(final InkAnnotation inkAnnotation, final Matrix matrix,
			final float scale) {
		boolean didChange = false;
		final List<List<PointF>> annotationLines = AnnotationLists.copyNested(inkAnnotation.getLines());
		//判断当前和之前线的集合
		final int hash = annotationLines.hashCode();
		final boolean hashChanged = linesHash != hash;
		if (hashChanged) {
			linesHash = hash;
			final Matrix inverse = new Matrix();
			// With the inverse followed by a 1/scale post-scale at scale 2, a point the inverse
			// maps to (40,20) ends at (20,10).
			matrix.invert(inverse);
			inverse.postScale(1 / scale, 1 / scale);

			final List<List<PointF>> pointLists = new ArrayList<>(annotationLines.size());
			for (final List<PointF> list : annotationLines) {
				final List<PointF> pointList = new ArrayList<>(list.size());
				for (final PointF pt : list) {
					final PointF ptTransform = new PointF();
					MatrixUtils.transformPoint(pt, ptTransform, inverse);
					pointList.add(ptTransform);
				}
				pointLists.add(pointList);
			}

			// The path is rebuilt and the state set to UPDATED only when the mapped strokes differ
			// in content from the current ones.
			didChange = !strokes.equals(pointLists);
			if (didChange) {
				buildSpline(pointLists);
				state = AbstractShape.State.UPDATED;
			}
		}

		return didChange;
	}

	@Override
	public boolean erase(final float x, final float y, final float radius) {
		final PointF center = new PointF(x, y);
		List<List<PointF>> result = splitStrokesAt(strokes, lineWidth, radius, center);
		// Whether anything was cut is decided by content equality, and the path is rebuilt only
		// then; the rebuild also sets dirty.
		final boolean didChange = !strokes.equals(result);
		if (didChange) {
			buildSpline(result);
		}
		return didChange;
	}

	/**
	 * Returns a list of scaled strokes.
	 */
	public List<List<PointF>> getScaledStrokes(final Matrix matrix, final float scale) {
		final List<List<PointF>> result = new ArrayList<>(strokes.size());
		for (final List<PointF> stroke : strokes) {
			final List<PointF> scaledStroke = new ArrayList<>();
			for (final PointF pt : stroke) {
				// Each point is multiplied by scale before the matrix is applied, which reverses
				// updateStrokes; for example, (10,5) at scale 2 becomes (20,10) before the matrix.
				// New PointF objects leave strokes untouched.
				scaledStroke.add(new PointF(pt.x * scale, pt.y * scale));
			}
			MatrixUtils.transformPoints(scaledStroke, matrix);
			result.add(scaledStroke);
		}
		return result;
	}
}
