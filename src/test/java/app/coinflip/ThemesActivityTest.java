/*
 * Opens ThemesActivity and checks that its list shows every palette in ColorPalette.THEMES by
 * name, in the same order. It then taps each later row and reads the choice back through a
 * separate ThemeController and CoinFlipTheme over the same preferences file.
 */
package app.coinflip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bitpit.launcher.theming.ColorPalette;
import bitpit.launcher.theming.ThemeController;
import bitpit.launcher.themes.ThemesActivity;

@RunWith(RobolectricTestRunner.class)
public class ThemesActivityTest
{
	@Test
	public void listsEveryThemeAndTheChosenOneColoursTheApp()
	{
		final ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
		// Runs anything still queued on the main looper, so the rows exist before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		// This assumes content holds a scroll view whose first child is the list, with a TextView
		// per row. Any other layout breaks these casts.
		final ViewGroup scroll = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		final ViewGroup list = (ViewGroup) scroll.getChildAt(0);
		final List<String> shown = new ArrayList<>();
		for(int i = 0; i < list.getChildCount(); i++)
		{
			shown.add(((TextView) list.getChildAt(i)).getText().toString());
		}
		final List<String> names = new ArrayList<>();
		for(final ColorPalette theme : ColorPalette.THEMES)
		{
			names.add(theme.getName());
		}
		assertEquals(names, shown);

		// Reads the same "themes" file the activity writes, so a tap is seen only if the activity
		// stored it there.
		final ThemeConfigStore store = new ThemeConfigStore(activity.getSharedPreferences("themes", Context.MODE_PRIVATE));
		final ThemeController controller = new ThemeController(store);
		final ColorPalette first = ColorPalette.THEMES.get(0);
		// Before any tap, the first theme is the chosen one.
		assertEquals(first, controller.palette());
		// A tap on a row chooses its theme, which the coin's faces take.
		for(int i = 1; i < list.getChildCount(); i++)
		{
			// The loop starts at 1 because row 0 is already chosen, so a tap on it would show no
			// change.
			list.getChildAt(i).performClick();
			final ColorPalette tapped = ColorPalette.THEMES.get(i);
			assertEquals(tapped, controller.palette());
			// The first theme is passed as the fallback, so a match here means the stored choice
			// was read rather than the default used.
			assertEquals(tapped.getValue(), CoinFlipTheme.INSTANCE.fromUserPreferences(store, first, activity).color);
		}
	}
}
