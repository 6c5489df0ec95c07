/*
 * Atomically increments the owner's shared counter, stores the new count in state and emits the
 * key; for UI callers it also pushes a CounterEvent keyed by the key's hash.
 */
package app.coinflip

import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> FlowCollector<Any?>.RequestCounterCoroutine(
    state: CounterState,
    owner: UsageRepository,
    key: T,
    forUi: Boolean
) {
    val counterHolder = owner.counterHolder()
    val newCount = counterHolder.counter.ref.incrementAndGet()
    state.value = newCount
    emit(key)
    if (forUi) {
        owner.state.update(CounterEvent(key.hashCode(), state.value, key))
    }
}
