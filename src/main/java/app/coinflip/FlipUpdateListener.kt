/*
 * Negates the height because screen y grows downward; a quarter degree per pixel turns the button
 * 100° at 400 px up.
 */
package app.coinflip

import android.view.View

/**
 * Moves the button up to the coin's height and turns it with the height. With
 * animateFirstExecution a coin that rises past the top of the button's parent is an interrupted
 * flip: recorded in the state, its simulation ended there. Otherwise it falls back into view.
 */
class FlipUpdateListener(private val state: FlipState, private val button: View, private val animateFirstExecution: Boolean) {
    fun onUpdate(simulation: FlipSimulation, height: Float) {
        button.translationY = -height
        button.rotation = height * 0.25f
        // bottom is the button's lower edge measured from the parent's top, so a larger height
        // puts the whole button above the parent.
        if (animateFirstExecution && button.bottom < height) {
            state.interrupted = true
            simulation.end()
        }
    }
}
