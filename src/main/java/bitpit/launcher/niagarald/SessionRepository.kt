package bitpit.launcher.niagarald

import android.content.Context
import app.coinflip.Session
import app.coinflip.SessionParser
import app.coinflip.SignatureKey

/** The signed-in account's session: the token kept in the account preferences, read with key. */
class SessionRepository(private val context: Context, private val key: SignatureKey) {
    fun session(): Session? =
        context.getSharedPreferences("account", Context.MODE_PRIVATE).getString("session_token", null)
            ?.let { SessionParser.parseSession(it, key) }
}
