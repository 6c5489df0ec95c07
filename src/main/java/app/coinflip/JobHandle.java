package app.coinflip;

import kotlinx.coroutines.DisposableHandle;

/** The handle of a handler registered on a Job; dispose removes it. */
public interface JobHandle extends DisposableHandle
{
}
