/*
 * Maps keys to state providers; registering under an existing key replaces that key's provider.
 * The map is public, so callers can read it directly.
 */
package app.coinflip;

import java.util.HashMap;
import java.util.Map;

/** The saved state of an owner: the providers registered under their keys. */
public final class StateRegistry
{
	public final Map<String, StateProvider> providers = new HashMap<>();

	public void registerProvider(final String key, final StateProvider provider)
	{
		providers.put(key, provider);
	}
}
