/*
 * Builds the screen in code as one FloatingActionButton centred in the window, and sends taps and
 * swipes to the flip lambda, which runs a CoinFlipSequence on the main scope. The listener
 * disables the coin when a flip starts and the finally block enables it again; on landing,
 * CoinFlipInvoker.flipCoin gets the stored flip count.
 */
package app.coinflip

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import bitpit.launcher.R
import bitpit.launcher.theming.ColorPalette
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.math.hypot

/**
 * The launcher activity: its content is the coin button. A tap flips the coin, a swipe throws it
 * as far as the swipe was long; the coin can't be thrown again until its flip has ended, and
 * every flip that lands is kept.
 */
class MainActivity : Activity() {
    /**
     * Runs on the main thread; onDestroy cancels it, which stops a flip in flight and any pending
     * flipCoin.
     */
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val coin = FloatingActionButton(this)
        coin.setImageResource(R.drawable.ic_ip_app_bitpit_launcher)
        setContentView(coin, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER))

        val preferences = getSharedPreferences("coinflip", MODE_PRIVATE)
        // Outcomes go to their own preferences file, separate from the coinflip file that holds
        // the count.
        val invoker = CoinFlipInvoker(CoinFlipSource(), CoinFlipStore(getSharedPreferences("coin_flip_outcomes", MODE_PRIVATE)))
        val listener = object : CoinFlipListener {
            override fun onFlipStarted() {
                coin.isEnabled = false
            }

            override fun onFlipLanded() {
                // onFlipLanded is not suspending, so the suspend call is launched; the count is
                // read at landing, not at the throw.
                scope.launch { invoker.flipCoin(preferences.getInt(COUNT_KEY, 0)) }
            }
        }
        val faceTheme = FaceTheme(Color.WHITE, coin.drawable.intrinsicWidth, resources.displayMetrics.density)
        val flip = { dragDistance: Float ->
            scope.launch {
                // Saved before the flip, because the sequence puts faces on the coin.
                val icon = coin.drawable
                try {
                    val interrupted = CoinFlipSequence(
                        coin, ThemeConfigStore(getSharedPreferences("themes", MODE_PRIVATE)), ColorPalette.THEMES[0],
                        dragDistance, RecorderImpl(), faceTheme, preferences,
                        // Only the very first flip may fly off the screen (and come back 5 s later).
                        preferences.getInt(COUNT_KEY, 0) == 0, listener
                    ).invoke(scope)
                    // A coin that flew off comes back with the icon, not the face it was left on.
                    if (interrupted) coin.setImageDrawable(icon)
                } finally {
                    // Runs whether the flip ends, fails or is cancelled, so the coin is not left
                    // disabled.
                    coin.isEnabled = true
                }
            }
        }
        // A tap throws with a length of 0, which gives the lowest launch speed.
        coin.setOnClickListener { flip(0f) }
        // Kept from DOWN to UP; raw coordinates are screen-based, so a moving button does not skew
        // the length.
        var downX = 0f
        var downY = 0f
        coin.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    // Returning false leaves the gesture to the button, so a tap still reaches its
                    // click listener.
                    false
                }
                MotionEvent.ACTION_UP -> {
                    // In pixels: 300 across and 400 down give 500.
                    val length = hypot(event.rawX - downX, event.rawY - downY)
                    // A swipe takes the touch from the button's own click.
                    val swipe = length > ViewConfiguration.get(this).scaledTouchSlop
                    if (swipe) {
                        // The button took on its pressed look at DOWN and will not get this UP, so
                        // the look is cleared here.
                        coin.isPressed = false
                        flip(length)
                    }
                    swipe
                }
                else -> false
            }
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    private companion object {
        const val COUNT_KEY = "bitpit.launcher.key.COIN_FLIP_COUNT"
    }
}
