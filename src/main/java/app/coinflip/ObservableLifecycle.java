/*
 * Sends lifecycle events to the observers registered so far, calling onStateChanged on each with
 * the host that was given at construction.
 */
package app.coinflip;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The lifecycle of a LifecycleHost: handleEvent sends each event to the observers added so far. */
public final class ObservableLifecycle
{
	private final LifecycleHost host;
	/**
	 * Copy-on-write, so an observer may add or remove observers while handleEvent iterates: such
	 * changes apply from the next event, and the loop never throws
	 * ConcurrentModificationException.
	 */
	private final List<StateChangeObserver> observers = new CopyOnWriteArrayList<>();

	public ObservableLifecycle(final LifecycleHost host)
	{
		this.host = host;
	}

	public void addObserver(final StateChangeObserver observer)
	{
		// Adding the same observer twice makes it receive each event twice.
		observers.add(observer);
	}

	public void removeObserver(final StateChangeObserver observer)
	{
		observers.remove(observer);
	}

	public void handleEvent(final LifecycleEvent event)
	{
		for(final StateChangeObserver observer : observers) observer.onStateChanged(host, event);
	}
}
