/*
 * Supplies one part of an owner's saved state as a Bundle when asked.
 */
package app.coinflip;

import android.os.Bundle;

/** Saves one part of an owner's state. */
public interface StateProvider
{
	Bundle saveState();
}
