/*
 * Calls RemoteFontLoader.loadTypeface as a suspending function from outside a coroutine. It passes
 * a CompletionRecorder as the continuation, then waits up to 10 seconds for the value the load
 * resumes it with. A font is served through StubServer, and a request for a file the server lacks
 * must end in an IOException. Loading again once the server is closed shows that the first
 * download was kept on disk.
 */
package app.coinflip

import android.graphics.Typeface
import bitpit.launcher.text.RemoteFont
import bitpit.launcher.text.RemoteFontLoader
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubServer
import java.io.File
import java.io.IOException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** Records the value that an owner hands to its completion. */
class CompletionRecorder(val done: CompletableFuture<Any?> = CompletableFuture()) : BaseContinuation(null) {
    override fun resolve(result: Any?) = result.also { done.complete(it) }
    /**
     * get throws a TimeoutException if nothing completes the future within 10 seconds.
     */
    fun value(): Any? = done.get(10, TimeUnit.SECONDS)
}

@RunWith(RobolectricTestRunner::class)
class RemoteFontLoaderTest {
    @get:Rule val folder = TemporaryFolder()
    private val loader = RemoteFontLoader(RuntimeEnvironment.getApplication())

    private fun load(name: String) = CompletionRecorder().also {
        // The call must suspend, not return at once. Its value arrives only when the loader
        // resumes the recorder.
        assertSame(CoroutineState.COROUTINE_SUSPENDED, RemoteFontLoader.loadTypeface(loader, RemoteFont(name), it))
    }.value()

    @Test
    fun downloadsOnceThenReusesTheCachedFile() {
        val fonts = folder.newFolder()
        // a real font file: the one that Robolectric's native runtime jar ships
        javaClass.getResourceAsStream("/fonts/NotoSansOgham-Regular.ttf")!!.use { File(fonts, "coin.ttf").writeBytes(it.readBytes()) }
        StubServer(fonts).use {
            System.setProperty("coinflip.server", it.baseUrl())
            assertTrue(load("coin.ttf") is Typeface)
            // A failed load resumes with a failure value rather than throwing.
            // RuntimeChecks.throwOnFailure turns that value into the IOException.
            assertThrows(IOException::class.java) { RuntimeChecks.throwOnFailure(load("missing.ttf")) }
        }
        assertTrue(load("coin.ttf") is Typeface) // the host is gone: the cached file is read
        // Cleared so that later tests in this JVM do not reach the closed server's address.
        System.clearProperty("coinflip.server")
    }
}
