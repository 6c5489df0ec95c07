/*
 * Holds path strings in an array and returns the one at a given position.
 */
package app.coinflip;

/**
 * SVG path data of icon shapes, looked up by index.
 */
public final class PathDataLookup {
	private final String[] paths;

	public PathDataLookup(String... paths) {
		this.paths = paths;
	}

	public String lookup(int index) {
		// An index outside the array throws ArrayIndexOutOfBoundsException.
		return paths[index];
	}
}
