package app.coinflip

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CoinFlipTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val coin = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ImageButton
    private val count get() = activity.getSharedPreferences("coinflip", Context.MODE_PRIVATE).getInt("bitpit.launcher.key.COIN_FLIP_COUNT", 0)
    private val outcomes get() = activity.getSharedPreferences("coin_flip_outcomes", Context.MODE_PRIVATE).all
    /** The texts of the count faces that the coin showed while it was in the air. */
    private val shownInAir = HashSet<String>()

    /** The text of the count face on the coin, as a canvas records it; null for another drawable. */
    private fun face(): String? {
        val face = coin.drawable as? CoinFace ?: return null
        val canvas = Canvas(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888))
        face.draw(canvas)
        return shadowOf(canvas).getDrawnTextEvent(0).text
    }

    /**
     * Runs the main looper's tasks (frames, delays) one by one for [millis] ms of its clock, then
     * waits for [kept] outcomes (kept on Dispatchers.IO). True if the coin was in the air (disabled) meanwhile.
     */
    private fun run(millis: Long, kept: Int = outcomes.size): Boolean {
        val looper = shadowOf(getMainLooper())
        val end = SystemClock.uptimeMillis() + millis
        var inAir = false
        val wait = System.currentTimeMillis() + 5000
        while (looper.nextScheduledTaskTime.toMillis() in 1..end || outcomes.size < kept && System.currentTimeMillis() < wait) {
            if (looper.nextScheduledTaskTime.toMillis() in 1..end) looper.runOneTask() else Thread.sleep(10)
            inAir = inAir || !coin.isEnabled
            if (coin.translationY < 0f) face()?.let { shownInAir.add(it) }
        }
        return inAir
    }

    private fun swipe(length: Float) {
        coin.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 500f, 0))
        coin.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10f, 500f - length, 0))
    }

    @Test
    fun eachTapFlipsCountsAndKeepsTheLandedFlip() {
        val icon = coin.drawable
        for (n in 1..40) {
            coin.performClick()
            assertTrue("started heard", run(3000, n))
            assertTrue("flip $n showed its count in the air", n.toString() in shownInAir)
            assertEquals(n, count)
            assertTrue("landed heard, flip kept", outcomes[n.toString()] in setOf("heads", "tails"))
            assertEquals(n, outcomes.size)
            assertTrue(coin.isEnabled)
            assertSame(icon, coin.drawable)
            assertEquals(0f, coin.rotationX, 0f)
            assertEquals(0f, coin.rotation, 0f)
            assertEquals(0f, coin.translationY, 0f)
        }
    }

    @Test
    fun onlyTheFirstFlipMayFlyOffAndItComesBackAfterFiveSeconds() {
        val icon = coin.drawable
        swipe(900f)
        run(1500)
        assertEquals(0f, coin.alpha, 0f)
        assertEquals(90f, coin.rotationX, 0f)
        assertEquals(1, count)
        assertTrue("an interrupted flip isn't kept", outcomes.isEmpty())
        run(3000)
        assertEquals(0f, coin.alpha, 0f)
        run(2000)
        assertEquals(1f, coin.alpha, 0f)
        assertEquals(0f, coin.rotationX, 0f)
        assertEquals(0f, coin.translationY, 0f)
        assertSame("back with the app icon", icon, coin.drawable)

        coin.performClick()
        run(5000, 1)
        assertEquals(setOf("2"), outcomes.keys)
        assertEquals(0f, coin.translationY, 0f)
        assertSame(icon, coin.drawable)
    }

    @Test
    fun javaCallersGetTheKeptOutcomeThroughTheirCompletion() {
        val done = CompletableFuture<Any?>()
        val completion = object : BaseContinuation(null) {
            override fun resumeWith(result: Any?): Any? = result.also { done.complete(it) }
        }
        val store = activity.getSharedPreferences("coin_flip_outcomes", Context.MODE_PRIVATE)
        val invoker = CoinFlipInvoker(CoinFlipSource(), CoinFlipStore(store))
        assertSame(CoroutineState.COROUTINE_SUSPENDED, invoker.flipCoin(7, completion))
        val outcome = done.get(5, TimeUnit.SECONDS)
        assertEquals(store.getString("7", "none"), outcome)
    }
}
