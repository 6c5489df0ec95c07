/*
 * Hands out themes by index on the main thread. fetch posts a task that resumes the continuation
 * with the theme or null, and returns the suspension marker at once.
 */
package app.coinflip;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import bitpit.launcher.theming.ColorPalette;

/** The app's themes, handed out one at a time: each arrives later on the main thread. */
public final class ThemeFlow
{
	private final List<ColorPalette> themes;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ThemeFlow(final List<ColorPalette> themes)
	{
		this.themes = themes;
	}

	/** Resumes continuation with the theme at index (null past the last one) and returns the marker. */
	public Object fetch(final int index, final Continuation continuation)
	{
		// Gives null past the end, as with index 3 of three themes; a negative index throws inside
		// the posted task on the main thread.
		handler.post(() -> continuation.resumeWith(index < themes.size() ? themes.get(index) : null));
		return CoroutineState.COROUTINE_SUSPENDED;
	}
}
