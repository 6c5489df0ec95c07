/*
 * Resumes a suspended coin-flip call by storing the resume value, setting the label's sign bit and
 * re-entering the owner's flipCoin with itself, then wrapping any finished outcome in a
 * ResultValue.
 */
package app.coinflip;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CoinFlipContinuation extends BaseContinuation {
	public final CoinFlipInvoker owner;
	public Object result;
	public int label;
	
	public CoinFlipContinuation(
		final CoinFlipInvoker owner,
		BaseContinuation completion
	) {
		super(completion);
		this.owner = owner;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// flag this continuation as being resumed
		label |= Integer.MIN_VALUE;
		
        final Object res = owner.flipCoin(0, this);
        // The suspension marker goes back unwrapped so the caller sees the coroutine is still
        // suspended.
        if (res == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return res;
        }
		return new ResultValue(res);
	}
}
