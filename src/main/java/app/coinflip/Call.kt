/*
 * Builds the URL-encoded measurement path of a session, checks it, opens a Channel to it and runs
 * the network callback on its own thread. prepare must run before validate and openChannel, since
 * both rely on path.
 */
package app.coinflip

import java.net.URLEncoder

/** A session's measurement call to the backend: prepared, validated, then sent over a Channel by a callback. */
class Call(@JvmField val session: Session) {
    private var path: String? = null

    fun prepare() {
        path = "/measurement?session=" + URLEncoder.encode(session.key, "UTF-8")
    }

    fun validate() {
        checkNotNull(path) { "call not prepared" }
        check(!session.jwt.isExpired(0)) { "session expired" }
    }

    /**
     * path!! throws NullPointerException when prepare was not called first.
     */
    fun openChannel(useCaches: Boolean) = Channel(path!!).also { it.connection.useCaches = useCaches }

    /** Runs the callback on a worker thread, since it talks to the network. */
    fun enqueue(callback: Runnable) {
        Thread(callback, "measurement-call").start()
    }
}
