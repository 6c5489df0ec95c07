/*
 * Wraps the provider in a Target at construction; Target.provider is typed Object, so only this
 * constructor fixes it as a StateProvider.
 */
package app.coinflip;

/** An owner's saved state as LifecycleAttachment attaches it: target holds its StateProvider. */
public final class Delegate
{
	public final Target target;

	public Delegate(final StateProvider provider)
	{
		this.target = new Target(provider);
	}

	public static final class Target
	{
		public final Object provider;

		Target(final StateProvider provider)
		{
			this.provider = provider;
		}
	}
}
