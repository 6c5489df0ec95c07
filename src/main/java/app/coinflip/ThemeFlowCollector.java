/*
 * Collects themes into a LinearLayout. emit appends a TextView that shows the theme's name in its
 * colour, and a click on it stores that name as the chosen theme in the "themes" preferences.
 */
package app.coinflip;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import bitpit.launcher.theming.ColorPalette;

/**
 * Shows each collected theme as a row with its name, a tap on it chooses that theme; it is also the
 * completion of the collecting call.
 */
public final class ThemeFlowCollector extends BaseContinuation
{
	private final LinearLayout list;

	public ThemeFlowCollector(final LinearLayout list)
	{
		// The completion is null, so this collector ends the chain.
		super(null);
		this.list = list;
	}

	public void emit(final ColorPalette theme)
	{
		final TextView row = new TextView(list.getContext());
		row.setText(theme.getName());
		row.setTextColor(theme.getValue());
		// The choice is stored in the "themes" file, so readers must open that same file to see
		// it.
		row.setOnClickListener(view -> new ThemeConfigStore(view.getContext().getSharedPreferences("themes", Context.MODE_PRIVATE)).choose(theme.getName()));
		list.addView(row);
	}
}
