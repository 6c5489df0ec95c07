/*
 * Wraps one HttpURLConnection for a single request and response against the configured base URL.
 */
package app.coinflip

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** One HTTP exchange with the servers at ServerSettings.baseUrl(). It blocks: callers run it off the main thread. */
class Channel(@JvmField val connection: HttpURLConnection) {
    /**
     * The path is joined to the base URL by plain concatenation, so any query it carries must
     * already be encoded by the caller.
     */
    constructor(path: String) : this(URL(ServerSettings.baseUrl() + path).openConnection() as HttpURLConnection)

    /** Posts body as JSON (or GETs when it is null) and gives the answer's text; an error status throws. */
    fun exchange(body: String?): String {
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            // Writing a body with doOutput set turns the request into a POST. toByteArray encodes
            // the text as UTF-8.
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val status = connection.responseCode
        // Any status outside 2xx, such as an unfollowed 301 or a 404, throws before the body is
        // read.
        if (status !in 200..299) throw IOException("HTTP $status from ${connection.url}")
        return connection.inputStream.bufferedReader().use { it.readText() }
    }
}
