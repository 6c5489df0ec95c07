/*
 * Holds the suspended state of ThemesActivity.loadThemes: resuming stores the result, sets the
 * label's top bit and calls loadThemes again with this continuation.
 */
package app.coinflip;

import bitpit.launcher.themes.ThemesActivity;

public final class ThemesContinuation extends BaseContinuation
{
	public final ThemesActivity activity;
	public Object result;
	public int label;
	public ThemeFlow savedState;
	public ThemeFlowCollector completion;
	public Integer index;

	public ThemesContinuation(final ThemesActivity activity, final BaseContinuation completion)
	{
		super(completion);
		this.activity = activity;
	}

	@Override
	public Object resumeWith(final Object result)
	{
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.activity.loadThemes(null, this);
	}
}
