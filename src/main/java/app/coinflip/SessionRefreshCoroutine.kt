/*
 * Returns any current ErrorState unchanged; otherwise loads, wraps a thrown error in
 * FailureMarker(-1, e), and refreshes with false.
 */
package app.coinflip

suspend fun SessionRefreshCoroutine(owner: UsageRepository): SessionState {
    if (owner.state.current() is ErrorState) return owner.state.current()
    try {
        owner.load()
    } catch (e: Throwable) {
        return FailureMarker(-1, e)
    }
    return owner.refresh(false)
}
