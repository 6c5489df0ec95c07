/*
 * Abstracts the host activity: listener registration by id, fragment lookup by class and tag, and
 * activity launches that return a result.
 */
package app.coinflip;

import android.app.Activity;
import android.content.Intent;

public interface ActivityNavigator
{
	void registerListener(final String id, final NavigationListener listener);

	NavigationListener findFragment(final Class cls, final String tag);
	Activity getHostActivity();
	void startActivityForResult(final Intent intent, final int code);
}
