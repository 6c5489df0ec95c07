package bitpit.launcher.backend.purchase.stripe.model

import java.util.Locale
import kotlinx.serialization.Serializable

@Serializable
class PricingOverviewRequest(val token: String, val locale: String) {
    constructor(token: String, locale: Locale) : this(token, locale.toLanguageTag())
}

/** Prices in minor units of currency; signedIn: the backend knew the session. */
@Serializable
data class PricingOverviewResponse(val currency: String, val monthly: Long, val yearly: Long, val signedIn: Boolean)
