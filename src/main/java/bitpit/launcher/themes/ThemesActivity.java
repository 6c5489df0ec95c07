package bitpit.launcher.themes;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.coinflip.BaseContinuation;
import app.coinflip.RuntimeChecks;
import app.coinflip.ThemeFlow;
import app.coinflip.ThemeFlowCollector;
import app.coinflip.ThemesContinuation;
import bitpit.launcher.theming.ColorPalette;
import kotlin.Unit;

/** Lists the app's themes by name, each one as it arrives from the ThemeFlow. */
public final class ThemesActivity extends Activity
{
	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		final LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		final ScrollView scroll = new ScrollView(this);
		scroll.addView(list);
		setContentView(scroll);
		final ThemeFlowCollector collector = new ThemeFlowCollector(list);
		loadThemes(collector, collector);
	}

	/**
	 * Collects the ThemeFlow into collector: fetches the theme at the saved index, and when resumed
	 * with it shows it and fetches the next one; past the last theme, resumes the completion.
	 */
	public Object loadThemes(final ThemeFlowCollector collector, final BaseContinuation continuation)
	{
		final ThemesContinuation state;
		if(continuation instanceof ThemesContinuation && (((ThemesContinuation) continuation).label & Integer.MIN_VALUE) != 0)
		{
			state = (ThemesContinuation) continuation;
			state.label &= Integer.MAX_VALUE;
			RuntimeChecks.throwOnFailure(state.result);
			if(state.result == null)
			{
				state.completion.resumeWith(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			state.completion.emit((ColorPalette) state.result);
			state.index = state.index + 1;
		}
		else
		{
			state = new ThemesContinuation(this, continuation);
			state.savedState = new ThemeFlow(ColorPalette.THEMES);
			state.completion = collector;
			state.index = 0;
		}
		return state.savedState.fetch(state.index, state);
	}
}
