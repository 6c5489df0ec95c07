/*
 * Draws an icon clipped to a shape. draw fits the shape path into the bounds less padding, clips
 * the canvas to that path, lets IconBase paint its colour fill, and then draws the icon inset
 * inside it.
 */
package app.coinflip;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * An icon in a shape: the shape, scaled to the bounds less padding, filled in the theme's colour,
 * with the icon drawn inside it, inset by the given fraction of the bounds.
 */
public final class PathDrawable extends IconBase {
	public final Drawable icon;
	public final Path shape;
	private final float inset;
	private final int padding;

	public PathDrawable(Drawable icon, ThemeConfig theme, float inset, Path shape, int padding) {
		// The theme colour becomes the fill that super.draw paints inside the clip.
		setColor(theme.color);
		this.icon = icon;
		this.inset = inset;
		this.shape = shape;
		this.padding = padding;
	}

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		RectF shapeBounds = new RectF();
		shape.computeBounds(shapeBounds, true);
		Matrix matrix = new Matrix();
		// FILL scales each axis on its own, so a shape that is not square stretches to fill the
		// box; for example, bounds 0..100 with padding 4 map the shape onto 4..96.
		matrix.setRectToRect(shapeBounds, new RectF(bounds.left + padding, bounds.top + padding,
				bounds.right - padding, bounds.bottom - padding), Matrix.ScaleToFit.FILL);
		Path scaled = new Path();
		shape.transform(matrix, scaled);
		// save and restore limit the clip to this drawable, so later drawing on the canvas is not
		// clipped.
		canvas.save();
		canvas.clipPath(scaled);
		super.draw(canvas);
		// The inset is a fraction of the width and is applied in pixels on all four sides; for
		// example, width 100 and inset 0.2 give d = 20, so the icon spans 20..80.
		int d = (int) (bounds.width() * inset);
		icon.setBounds(bounds.left + d, bounds.top + d, bounds.right - d, bounds.bottom - d);
		icon.draw(canvas);
		canvas.restore();
	}

	@Override
	public int getIntrinsicWidth() {
		return icon.getIntrinsicWidth();
	}

	@Override
	public int getIntrinsicHeight() {
		return icon.getIntrinsicHeight();
	}
}
