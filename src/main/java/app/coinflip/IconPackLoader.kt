/*
 * Builds the state model for an icon pack screen from a Host. load builds a fixed three-entry item
 * list, resolves the selected and disabled icons, and wraps them with the injected collaborators
 * in an IconPackModel. A second buildPackItems overload drives the suspending one through a
 * continuation object. filterPacks lists the installed packs, leaving out any whose key matches
 * the active key.
 */
package app.coinflip

import android.content.Context
import bitpit.launcher.R
import kotlinx.coroutines.CoroutineScope

class IconPackLoader(
    val context: Context,
    val packageSource: PackageSource,
    val themeKey: ThemeKey,
    val pages: PageList,
    val defaultIcon: DefaultIconSource,
    val imageLoader: PackIconLoader,
    val iconPacks: IconPackList,
    val cacheDir: IconCache,
    val packRepository: PackRepository,
    val labelProvider: LabelProvider,
    val iconResolver: IconResolver,
    val scope: CoroutineScope,
) : StateLoader<Host, IconPackModel>() {
    override suspend fun load(source: Host): IconPackModel {
        // The source must be a ContextHost, because buildPackItems casts it unconditionally.
        val items = buildPackItems(source)
        // The iconResolver must be a DefaultIconResolver or this cast throws; false gives the
        // selected icon, true the disabled one.
        val selectedPackIcon = (iconResolver as DefaultIconResolver).resolveIcon(context, false)
        val disabledPackIcon = (iconResolver as DefaultIconResolver).resolveIcon(context, true)
        return IconPackModel(
            source,
            this,
            pages,
            iconPacks,
            cacheDir,
            items,
            selectedPackIcon,
            disabledPackIcon
        )
    }

    suspend fun buildPackItems(source: Host): List<PackItem> {
        val host = source as ContextHost
        // Header, then an entry for the labelled pack and an entry for more icon packs
        return listOf(
            HeaderItem(0),

            IconItem(
                (labelProvider as DefaultLabelProvider).label(),
                imageLoader.loadIcon(host, packageSource.source().key()),
                PackAction(this, 0),
                1
            ),

            IconItem(
                host.getString(R.string.more_icon_packs),
                imageLoader.loadDrawable(host, R.drawable.ic_ip_act_expand_more),
                PackAction(this, 1),
                2
            )
        )
    }

    /** Runs buildPackItems under the continuation protocol (shared/DESIGN.md). */
    fun buildPackItems(source: Host?, completion: BaseContinuation): Any? {
        // With a negative label, the sign bit is cleared (Int.MIN_VALUE + 3 becomes 3), and the
        // stored result is passed to the outer completion and returned, so the list is not
        // rebuilt.
        if (completion is FlowCollectContinuation && completion.label < 0) {
            completion.label = completion.label and Int.MAX_VALUE
            completion.completion?.resumeWith(completion.result)
            return completion.result
        }
        // Otherwise the suspending overload starts under a new continuation wrapping completion; a
        // null source throws at the !!.
        return CoroutineState.start(FlowCollectContinuation(this, completion)) { buildPackItems(source!!) }
    }

    suspend fun filterPacks(): Collection<IconPackInfo> {
        val packs = (packRepository as DefaultPackRepository).installedPacks(context)

        // When filterKey returns null, resolve is skipped and no pack is excluded.
        val activeKey = packageSource.filterKey(context)?.let { key ->
            packageSource.resolve(key)
        }

        return if (activeKey != null) {
            // The comparison uses key equality, so every pack sharing the active key is dropped.
            packs.filter { it.key != activeKey }
        } else {
            packs
        }
    }
}
