package bitpit.launcher.util.exception

/** Billing failed (the billing server could not be asked, or answered an error). */
class BrException(message: String?, cause: Throwable?) : Exception(message, cause)

/** A session token could not be read: code 1 when decoding or verification failed, code 2 when the user id or session id is missing. */
class DecException(message: String?, cause: Throwable?, @JvmField val code: Int) : Exception(message, cause)

/** A token's signature does not verify. */
class JvException(message: String?, cause: Throwable? = null) : Exception(message, cause)
