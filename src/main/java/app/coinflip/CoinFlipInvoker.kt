package app.coinflip

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CoinFlipInvoker(val source: CoinFlipSource,
                               val store: CoinFlipStore
) : CoinFlipAction {

    /**
     * Runs flipBlock on the IO dispatcher, keeping its work off the caller's thread.
     */
    suspend fun flipCoin(count: Int) = withContext(Dispatchers.IO, { flipBlock(count) })

    /**
     * flipCoin for Java callers (the continuation protocol): resumed with its own continuation it
     * hands the flip's result to the completion; otherwise it starts the flip and suspends.
     */
    fun flipCoin(count: Int, continuation: BaseContinuation): Any? {
        if (continuation is CoinFlipContinuation && continuation.label < 0) {
            continuation.label -= Int.MIN_VALUE
            continuation.completion.resumeWith(continuation.result)
            return continuation.result
        }
        return CoroutineState.start(CoinFlipContinuation(this, continuation)) { flipCoin(count) }
    }

}
