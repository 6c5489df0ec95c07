/*
 * Reads and decodes the file on the calling thread on every call; nothing is held in memory
 * between calls.
 */
package app.coinflip

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.io.File

/** Icon images kept as files in dir. */
class IconCache(private val dir: File) {
    /**
     * The image at path in dir, scaled to width x height (a hardware bitmap when allowHardware),
     * or null when it is missing or does not decode. The answer comes at once, so callback, for
     * loads that end later, is not called.
     */
    @Suppress("UNUSED_PARAMETER")
    fun load(path: String, width: Int, height: Int, callback: ImageLoadCallback, allowHardware: Boolean): Drawable? {
        val file = File(dir, path)
        if (!file.isFile) return null
        val options = BitmapFactory.Options()
        // Hardware bitmaps live in graphics memory, so software canvases can't draw them and their
        // pixels can't be read.
        options.inPreferredConfig = if (allowHardware) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888
        val bitmap = BitmapFactory.decodeFile(file.path, options) ?: return null
        // Filtered scaling to exactly width by height, so the aspect ratio is not kept;
        // Resources.getSystem gives the system's density rather than the app's.
        return BitmapDrawable(Resources.getSystem(), Bitmap.createScaledBitmap(bitmap, width, height, true))
    }
}
