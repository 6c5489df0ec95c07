/*
 * wrap serialises a block's body to JSON and pairs it with a versioned pricing path. dispatch
 * sends that pending request through a Channel on the IO dispatcher, after the target has set its
 * headers, and stores the success or failure in call.response.
 */
package app.coinflip

import bitpit.launcher.backend.purchase.stripe.model.PricingOverviewRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/** Makes backend requests of request blocks and sends them. */
object RequestDispatcher {
    /**
     * For example, version 2 gives the path /api/v2/pricing/overview.
     */
    fun wrap(block: RequestBlock) = PendingRequest(
        "/api/v${block.version}/pricing/overview",
        Json.encodeToString(PricingOverviewRequest.serializer(), block.body)
    )

    /** Sends the call's pending request as target, off the main thread; the call keeps the outcome. */
    suspend fun dispatch(call: PricingCall, target: PlainTarget) = withContext(Dispatchers.IO) {
        // runCatching captures any exception, so dispatch does not throw it; callers find the
        // failure in response.
        call.response = runCatching {
            Channel(call.pending.path).apply { target.applyTo(connection) }.exchange(call.pending.json)
        }
    }
}
