/*
 * Links a key to a lifecycle. Attach registers the delegate's provider under the key and starts
 * observing the lifecycle. On ON_DESTROY the attached flag is cleared and observing stops, so
 * attach may be called again.
 */
package app.coinflip;

public final class LifecycleAttachment implements StateChangeObserver, AutoCloseable
{
	public final String key;
	public final Delegate delegate;
	public boolean attached;

	public LifecycleAttachment(final String key, final Delegate delegate)
	{
		this.key = key;
		this.delegate = delegate;
	}

	public void attach(final StateRegistry registry, final ObservableLifecycle lifecycle)
	{
		// A second attach before ON_DESTROY throws; the flag is set before registration begins.
		if(attached) throw new IllegalStateException("Already attached to lifecycleOwner");
		this.attached = true;
		lifecycle.addObserver(this);
		// The cast fails with ClassCastException if the provider is not a StateProvider.
		final StateProvider provider = (StateProvider) this.delegate.target.provider;
		registry.registerProvider(this.key, provider);
	}

	@Override
	public void close()
	{
	}

	@Override
	public void onStateChanged(final LifecycleHost owner, final LifecycleEvent event)
	{
		if(event == LifecycleEvent.ON_DESTROY)
		{
			this.attached = false;
			owner.getLifecycle().removeObserver(this);
		}
	}
}
