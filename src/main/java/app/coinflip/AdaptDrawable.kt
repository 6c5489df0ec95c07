/*
 * Wraps a plain icon in an AdaptiveIconDrawable so it fits the adaptive icon shape.
 */
package app.coinflip

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable

/**
 * The icon as an adaptive icon: an AdaptiveIconDrawable as it is; any other drawable, unless
 * keepLegacy, as the foreground over background (white when null), inset by insetDp, in the
 * icon's bounds.
 */
fun adaptDrawable(resources: Resources, icon: Drawable, background: Drawable?, keepLegacy: Boolean, insetDp: Int): Drawable {
    if (icon is AdaptiveIconDrawable || keepLegacy) return icon
    // insetDp becomes pixels by the display density, truncated toward zero; 8 dp at density 2.75
    // gives 22 px.
    val inset = (insetDp * resources.displayMetrics.density).toInt()
    // The bounds are copied first so the new adaptive drawable can be given the same rectangle as
    // the icon.
    val bounds = icon.copyBounds()
    return AdaptiveIconDrawable(background ?: ColorDrawable(Color.WHITE), InsetDrawable(icon, inset)).also { it.bounds = bounds }
}
