/*
 * Wraps the platform PathParser so callers never get a null or empty Path: both become an
 * IllegalArgumentException that quotes the path data.
 */
package app.coinflip;

import android.graphics.Path;
import android.util.PathParser;

/**
 * Builds icon shapes from SVG path data.
 */
public final class FlowController {
	/**
	 * The path that the SVG path data describes; throws IllegalArgumentException (or the parser's
	 * RuntimeException) on data that does not parse or gives no shape.
	 */
	public static Path createPath(String pathData) {
		Path path = PathParser.createPathFromPathData(pathData);
		if (path == null || path.isEmpty()) {
			throw new IllegalArgumentException("No shape in path data: " + pathData);
		}
		return path;
	}
}
