/*
 * Holds one account session's identity and token, a SessionStore of its own, a Profile keyed by
 * the user id's text, and builds a new Call on every read of call.
 */
package app.coinflip

import com.auth0.android.jwt.JWT
import java.util.UUID

/** An account's session, read from its token by SessionParser; key is its session id. */
class Session(val userId: UUID, val email: String?, val key: String, val flags: SessionFlags, val jwt: JWT) {
    /** What the backend answered to this session's measurement calls. */
    @JvmField
    val store = SessionStore()
    /**
     * The profile gets the UUID's standard text form.
     */
    val profile = Profile(userId.toString())

    /** A new measurement call for this session. */
    val call: Call
        get() = Call(this)
}
