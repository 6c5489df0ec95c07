/*
 * Declares abstract hooks that read three things from an InputMethodManager: the focused view, the
 * input state object, and whether input is active.
 */
package app.coinflip;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public abstract class InputMethodAccessor {
    public abstract View getFocusedView(InputMethodManager inputMethodManager);
    public abstract Object getInputState(InputMethodManager inputMethodManager);
    public abstract boolean isActive(InputMethodManager inputMethodManager);
}
