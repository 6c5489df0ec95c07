package app.coinflip

/** The flip's own work, done by CoinFlipInvoker. */
internal interface CoinFlipAction {
    /** The source gives the outcome of flip number [count]; the store keeps it. */
    fun CoinFlipInvoker.flipBlock(count: Int) = source.flip().also { store.keep(count, it) }
}
