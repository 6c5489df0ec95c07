/*
 * Declarations for the icon pack chooser and icon loading; only ContextHost has behaviour,
 * answering resources and display size from the Context it wraps. IconPackModel is the chooser's
 * whole state: its rows, each a header or an entry, the icons for selected and disabled packs, and
 * each entry's PackAction, which refers back to the loader by index.
 */
package app.coinflip

import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import java.io.File

// The logic-free types of the icons and icon packs area.

/** What a StateLoader loads its model from. */
interface Host
/** A Host that is a Context, such as the chooser's screen; its size is its display's shorter side. */
class ContextHost(base: Context) : ContextWrapper(base), Host, ResourceHost, DisplayInfo {
    /**
     * resources here is ContextWrapper's getResources, not a recursive call to resources().
     */
    override fun resources(): android.content.res.Resources = resources
    /**
     * The shorter side is the same in portrait and landscape: 1080 x 2400 gives 1080 either way.
     */
    override fun size(): Int = resources.displayMetrics.run { minOf(widthPixels, heightPixels) }
}
/** Loads the model of a screen from its source. */
abstract class StateLoader<S, M> { abstract suspend fun load(source: S): M }

/** The pages of the icon pack chooser. */
class PageList
/** The icon packs shown by the chooser. */
class IconPackList
/** The source of the default icons. */
class DefaultIconSource
interface LabelProvider
interface PackRepository
/** An installed icon pack: its package name and its label. */
data class IconPackInfo(val key: String, val label: CharSequence)

/** One row of the icon pack chooser. */
interface IconPackElement
/**
 * Aliases only: PackItem and IconItem are the very types IconPackElement and IconPackEntry, so
 * either name can be used.
 */
typealias PackItem = IconPackElement
data class HeaderItem(val position: Int) : IconPackElement
/** An entry of the chooser: its label, its icon, what a tap does and its position. */
data class IconPackEntry(val label: CharSequence, val icon: Drawable, val action: PackAction, val position: Int) : IconPackElement
typealias IconItem = IconPackEntry
/** The chooser's action for the entry at index. */
data class PackAction(val loader: IconPackLoader, val index: Int)
/** What the icon pack chooser shows. */
data class IconPackModel(
    val source: Host, val loader: IconPackLoader, val pages: PageList, val iconPacks: IconPackList, val cacheDir: IconCache,
    val items: List<PackItem>, val selectedPackIcon: Drawable, val disabledPackIcon: Drawable,
)

interface IconOwner { val paletteSource: Any? }
/** An icon's label (a ThemeController for themed icons), its owner and the source of its resources. */
class IconHolder(val label: Any?, val owner: Any?, val source: Any?)
interface DisplayInfo { fun size(): Int }
interface ResourceHost { fun resources(): android.content.res.Resources }
data class BoxedIdRequest(val id: Int, val source: Any?)
/**
 * Data classes compare by their fields, so two keys are equal only when their requests and whole
 * parent chains are equal.
 */
data class RequestKey(val parent: RequestKey?, val request: BoxedIdRequest)

/** An image to load: the cache it comes from, its file there, its size and the target it is shown in. */
class ImageHolder(val loader: IconCache, val image: File, val width: Int, val height: Int, val target: Any?)
/** The holder of a load, its previous drawable and its attempt number. */
class ImageLoadCallback(val holder: ImageHolder, val previous: Drawable?, val attempt: Int)
/** A request that fetchImage hands to an ImageSource: the name of a drawable. */
class RequestHolder(val request: String)
