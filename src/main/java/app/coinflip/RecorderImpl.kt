/*
 * Turns a haptic path into a Recording. A single-node path becomes a one-primitive composition at
 * the path's scale, and a reset path becomes a one-shot of its length in milliseconds at default
 * amplitude. pokeElements then plays it on the vibrator, or else falls back to the view's own
 * haptic feedback.
 */
package app.coinflip

import android.Manifest
import android.content.pm.PackageManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.HapticFeedbackConstants
import android.view.View

/** Builds the coin's haptic feedback and plays it on a view. */
class RecorderImpl : Recorder {
    /** The feedback of [path]; [flags] go to View.performHapticFeedback where no vibrator plays it. */
    fun record(flags: Int, path: HapticPath) = Recording(flags, when (path) {
        is SingleNodePath -> VibrationEffect.startComposition().addPrimitive(path.primitive, path.scale).compose()
        is ResetPath -> VibrationEffect.createOneShot(path.millis.toLong(), VibrationEffect.DEFAULT_AMPLITUDE)
    })

    /**
     * flags are used only on the fallback path; the effect is used only by the vibrator.
     */
    class Recording(private val flags: Int, private val effect: VibrationEffect) {
        /** Plays the feedback through the vibrator where the app may use one, else as the view's haptic feedback. */
        fun pokeElements(view: View) {
            val vibrator = view.context.getSystemService(Vibrator::class.java)
            // All three conditions must hold: a vibrator service exists, the device has vibrator
            // hardware, and VIBRATE is granted. Otherwise the effect is skipped.
            if (vibrator != null && vibrator.hasVibrator() &&
                view.context.checkSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                vibrator.vibrate(effect)
            } else {
                // The feedback constant is always CONTEXT_CLICK, whatever the path was.
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK, flags)
            }
        }
    }
}
