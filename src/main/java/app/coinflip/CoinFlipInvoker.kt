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

}
