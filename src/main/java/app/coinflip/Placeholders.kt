/*
 * Creates a new PlaceholderIcon on each call, coloured with the platform's darker grey from the
 * context.
 */
package app.coinflip

import android.content.Context
import android.graphics.drawable.Drawable

/** The drawable shown where no image loads. */
object Placeholders {
    fun create(context: Context): Drawable = PlaceholderIcon().apply { color = context.getColor(android.R.color.darker_gray) }
}
