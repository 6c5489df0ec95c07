/*
 * A Drawable that paints a coin face: a filled circle with a centred label, at a fixed intrinsic
 * size. makeFace is the only way to build one. It takes the fill colour from the theme config and
 * the text colour, size and scale from the face theme.
 */
package app.coinflip

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** A coin face: a disc in the coin's colour with a text in its middle. */
class CoinFace private constructor(private val text: String, fill: Int, textColor: Int, textSize: Float, private val size: Int) :
    Drawable() {
    private val disc = Paint(Paint.ANTI_ALIAS_FLAG).also { it.color = fill }
    private val ink = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = textColor
        it.textSize = textSize
        it.textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas) {
        val x = bounds.exactCenterX()
        val y = bounds.exactCenterY()
        // The radius is half the shorter side, so the disc fits bounds that are not square; 100 by
        // 60 gives a radius of 30.
        canvas.drawCircle(x, y, minOf(bounds.width(), bounds.height()) / 2f, disc)
        // Text is drawn on its baseline, so moving it by half of ascent plus descent centres it
        // vertically. With ascent -30 and descent 8, the baseline lands 11 px below the centre.
        canvas.drawText(text, x, y - (ink.ascent() + ink.descent()) / 2, ink)
    }

    override fun getIntrinsicWidth() = size
    override fun getIntrinsicHeight() = size

    /**
     * Alpha and the colour filter go to both paints so the disc and the text fade and tint
     * together.
     */
    override fun setAlpha(alpha: Int) {
        disc.alpha = alpha
        ink.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        disc.colorFilter = colorFilter
        ink.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    companion object {
        /** The face showing [text] in the coin's colour of [config], its text [textSize] units of [theme]. */
        fun makeFace(text: String, config: ThemeConfig, theme: FaceTheme, textSize: Int) =
            CoinFace(text, config.color, theme.textColor, textSize * theme.density, theme.size)
    }
}
