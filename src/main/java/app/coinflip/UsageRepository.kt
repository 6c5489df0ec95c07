/*
 * Caches the newest app-use time from the provider and publishes it. load queries the last three
 * hours; refresh can reload first, then wraps the cached time in a UsageSnapshot and updates the
 * state holder.
 */
package app.coinflip

import java.util.concurrent.atomic.AtomicInteger

/** The usage that the UI shows: the last use that [provider] finds, its session state and the request counter. */
class UsageRepository(private val provider: UsageStatsProvider) {
    val state = SessionStateHolder(UsageSnapshot(null))
    private val counter = CounterHolder(CounterRef(AtomicInteger()))
    private var lastUsage: Long? = null

    fun counterHolder() = counter

    /** Loads the last use of the last three hours; throws UnknownAppUseException without usage access. */
    fun load() {
        val now = System.currentTimeMillis()
        // Three hours is 10,800,000 ms. getOrThrow rethrows the provider's failure, which leaves
        // lastUsage unchanged.
        lastUsage = provider.queryUsage(TimeRange(now - 3 * 60 * 60 * 1000, now)).getOrThrow()
    }

    /** Makes the loaded use the session state; [reload] loads it again first. */
    fun refresh(reload: Boolean): SessionState {
        if (reload) load()
        // Without reload and before any load, this publishes a snapshot holding null.
        return UsageSnapshot(lastUsage).also { state.update(it) }
    }
}
