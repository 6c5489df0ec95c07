package app.coinflip;

import android.widget.LinearLayout;
import android.widget.TextView;

import bitpit.launcher.theming.ColorPalette;

/** Shows each collected theme as a row with its name; it is also the completion of the collecting call. */
public final class ThemeFlowCollector extends BaseContinuation
{
	private final LinearLayout list;

	public ThemeFlowCollector(final LinearLayout list)
	{
		super(null);
		this.list = list;
	}

	public void emit(final ColorPalette theme)
	{
		final TextView row = new TextView(list.getContext());
		row.setText(theme.getName());
		row.setTextColor(theme.getValue());
		list.addView(row);
	}
}
