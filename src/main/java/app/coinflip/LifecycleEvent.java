/*
 * Six events in lifecycle order, so their ordinals follow that order too.
 */
package app.coinflip;

/** The events that an ObservableLifecycle sends to its observers. */
public enum LifecycleEvent
{
	ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY
}
