/*
 * The callback that ObservableLifecycle calls with its host and each event.
 */
package app.coinflip;

/** Observes the events of a LifecycleHost's lifecycle. */
public interface StateChangeObserver
{
	void onStateChanged(LifecycleHost owner, LifecycleEvent event);
}
