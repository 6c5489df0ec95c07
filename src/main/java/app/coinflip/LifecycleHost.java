/*
 * Creates its lifecycle, registry and attachment when built, but attaches nothing until
 * attachState links the attachment to this host's own registry and lifecycle.
 */
package app.coinflip;

/**
 * An owner with a lifecycle and saved state. It creates the attachment of its state (the
 * delegate's provider under key); attachState registers it with the owner's registry, and the
 * lifecycle's events (getLifecycle().handleEvent) reach it until ON_DESTROY.
 */
public class LifecycleHost
{
	/**
	 * Initialised first, while registry and state are still null.
	 */
	private final ObservableLifecycle lifecycle = new ObservableLifecycle(this);
	public final StateRegistry registry = new StateRegistry();
	public final LifecycleAttachment state;

	public LifecycleHost(final String key, final Delegate delegate)
	{
		this.state = new LifecycleAttachment(key, delegate);
	}

	public ObservableLifecycle getLifecycle()
	{
		return lifecycle;
	}

	public void attachState()
	{
		state.attach(registry, lifecycle);
	}
}
