/*
 * Holds the last use value and a state that is published as a StateFlow; setState pushes a value
 * to the flow only.
 */
package app.coinflip

import kotlinx.coroutines.flow.MutableStateFlow

/** The stat source of the last use that [provider] finds; [breaker] tells when usage access is missing. */
class UsageStatsStatSource(val provider: UsageStatsProvider, val breaker: Breaker) {
    var lastUsage: LongValue? = null

    /**
     * The setter is exposed to Java as putState to avoid clashing with setState below; writing
     * state does not update states.
     */
    @set:JvmName("putState")
    var state = UsageState.LOADING

    /** The state that the source's watchers see; setState publishes it. */
    val states = MutableStateFlow(state)

    fun setState(state: UsageState) {
        states.value = state
    }
}
