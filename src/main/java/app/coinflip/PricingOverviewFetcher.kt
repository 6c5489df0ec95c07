/*
 * Fetches the pricing overview. A request carrying a token and the chosen locale is wrapped and
 * sent to a target built from the awaited user id and the optional session. The raw result is then
 * decoded with the PricingOverviewResponse serializer.
 */
package app.coinflip

import bitpit.launcher.backend.purchase.stripe.model.PricingOverviewRequest
import bitpit.launcher.backend.purchase.stripe.model.PricingOverviewResponse
import bitpit.launcher.niagarald.SessionRepository
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

class PricingOverviewFetcher(private val owner: PricingOwner) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The override locale is refreshed and used only when LocaleSupport is enabled; otherwise
        // the JVM default locale applies.
        val locale = if (LocaleSupport.enabled) {
            LocaleOverride.refresh()
            LocaleOverride.currentLocale()
        } else {
            Locale.getDefault()
        }
        val query = PricingOverviewRequest(
            TokenSource.fetchToken(owner.context),
            locale
        )
        val request = RequestDispatcher.wrap(RequestBlock(18, query))
        val userId = owner.coinFlipSource.await()
        val session = (owner.sessionSource as SessionRepository).session()
        // With a session, the target carries the session's key; with no session, a PlainTarget
        // flagged false is used.
        val target = session
            ?.let { SessionTarget(userId, it.key) }
            ?: PlainTarget(userId, false)
        val call = PricingCall().apply { pending = request }
        RequestDispatcher.dispatch(call, target)
        val rawResponse = call.result()
        return fetchResponse(
            owner.client,
            rawResponse,
            ConverterMap(PricingOverviewResponse.serializer())
        ).value
    }
}
