package app.coinflip

import java.util.concurrent.atomic.AtomicInteger

suspend fun <T> ValueCollector.RequestCounterCoroutine(
    state: CounterState,
    owner: UsageRepository,
    key: T,
    forUi: Boolean
) {
    val counterHolder = owner.counterHolder()
    val newCount = (counterHolder.counter.ref as AtomicInteger).incrementAndGet()
    // State takes the new count before emit, so collectors already see it.
    state.value = newCount
    emit(key)
    if (forUi) {
        owner.state.update(CounterEvent(key.hashCode(), state.value, key))
    }
}
