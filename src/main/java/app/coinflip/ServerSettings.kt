/*
 * Returns the server base URL from the coinflip.server system property, or port 8790 on localhost
 * when the property is unset.
 */
package app.coinflip

/**
 * Where the servers that the app talks to answer (backend, billing, font host): the system
 * property coinflip.server, pointing at this machine, where the stand-in of stubs/ runs.
 */
object ServerSettings {
    @JvmStatic
    fun baseUrl(): String = System.getProperty("coinflip.server", "http://localhost:8790")
}
