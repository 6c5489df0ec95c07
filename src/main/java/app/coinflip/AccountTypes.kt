/*
 * Small holder types for sessions, signing keys, requests and pricing calls; most of them only
 * carry their constructor values. ClaimDefaults.orDefault returns value when it is non-null and
 * default otherwise.
 */
package app.coinflip

import android.content.Context
import kotlinx.coroutines.Deferred
import bitpit.launcher.backend.purchase.stripe.model.PricingOverviewRequest

data class SessionFlags(val pro: Boolean, val flagged: Boolean, val guest: Boolean)
class SignatureKey(@JvmField val secret: ByteArray)
object ClaimDefaults { @JvmStatic fun <T> orDefault(value: T?, default: T): T = value ?: default }
class Profile(val key: String)
enum class ClientType(@JvmField val id: Int) { SGTM_CLIENT(1) }
class Parameters(val clientIds: List<Int>)
enum class Flags { PRIMARY, SECONDARY }
class TaskOwner(@JvmField val session: Any?)
class PurchaseModel(val context: Context, val store: Any, val listener: Any)
class PricingOwner(val context: Context, val coinFlipSource: Deferred<String>, val sessionSource: Any, val client: ErrorReporter)
class RequestBlock(val version: Int, val body: PricingOverviewRequest)
class PendingRequest(val path: String, val json: String)
/**
 * Reading pending before it is assigned throws, since it is lateinit. result() throws
 * IllegalStateException while response is null, and otherwise returns the stored Result, success
 * or failure.
 */
class PricingCall { lateinit var pending: PendingRequest; var response: Result<String>? = null; fun result() = checkNotNull(response) }
class FetchedResponse(val value: Any?)
