package app.coinflip

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.widget.ImageView
import bitpit.launcher.R
import bitpit.launcher.theming.ColorPalette
import bitpit.launcher.theming.ThemeController
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class IconsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val store = ThemeConfigStore(context.getSharedPreferences("theme", 0))

    private fun installPack(name: String, label: String, actions: List<String> = DefaultPackRepository.ACTIONS.take(1)) = ColorDrawable(label.length).also { icon ->
        val pm = shadowOf(context.packageManager)
        val app = ApplicationInfo().apply { packageName = name; nonLocalizedLabel = label }
        pm.installPackage(PackageInfo().apply { packageName = name; applicationInfo = app })
        for (action in actions) pm.addResolveInfoForIntent(Intent(action), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = name; this.name = "$name.Icons"; applicationInfo = app }
        })
        pm.setApplicationIcon(name, icon)
    }

    @Test
    fun chooserShowsActivePackAndMoreAndFiltersActiveOut() = runBlocking<Unit> {
        val iconA = installPack("pack.a", "Pack A")
        installPack("pack.b", "Pack B", DefaultPackRepository.ACTIONS)
        context.getSharedPreferences(PackageSource.PREFERENCES, 0).edit().putString(PackageSource.KEY, "pack.a").commit()
        val source = PackageSource(context)
        val loader = IconPackLoader(context, source, ThemeKey("Amber"), PageList(), DefaultIconSource(), PackIconLoader(),
            IconPackList(), IconCache(context.cacheDir), DefaultPackRepository(), DefaultLabelProvider(context, source),
            DefaultIconResolver(store), this)
        val model = loader.load(ContextHost(context))
        assertEquals(HeaderItem(0), model.items[0])
        val (pack, more) = model.items.drop(1).map { it as IconItem }
        assertEquals("Pack A", pack.label.toString())
        assertSame(iconA, pack.icon)
        assertEquals(context.getString(R.string.more_icon_packs), more.label)
        assertNotNull(more.icon)
        assertEquals(listOf("pack.b"), loader.filterPacks().map { it.key })
        assertEquals("a pack of both actions is listed once", listOf("pack.a", "pack.b"), DefaultPackRepository().installedPacks(context).map { it.key })
        // The protocol's overload hands the same items to its completion.
        var resumed: Any? = null
        loader.buildPackItems(ContextHost(context), object : BaseContinuation(null) {
            override fun resolve(result: Any?) = result.also { resumed = it }
        })
        assertEquals(3, (resumed as List<*>).size)
    }

    @Test
    fun themedIconIsTintedInTheChosenThemeAndSizedToTheRequest() = runBlocking<Unit> {
        val host = ContextHost(context)
        for (theme in listOf("Teal", "Indigo")) {
            store.choose(theme)
            var tint: Int? = null
            val fetched = object : ColorDrawable() {
                override fun setTintList(list: ColorStateList?) { tint = list?.defaultColor }
            }
            // The delegate fetches from the active pack, the app itself while none is set.
            val delegate: suspend (Any?) -> Any? = { key -> fetched.takeIf { ((key as RequestKey).request.source as ImageSource).key() == context.packageName } }
            val icon = PaletteIconLoader(PackageSource(context), IconHolder(ThemeController(store), host, host), 48, 7, delegate).invoke(this)
            assertSame(fetched, ((icon as AdaptiveIconDrawable).foreground as InsetDrawable).drawable)
            assertEquals(ColorPalette.named(theme)!!.value, tint)
            assertEquals(Rect(0, 0, 48, 48), icon.bounds)
        }
    }

    @Test
    fun iconLoaderShapesTheIconAndFallsBackToRoundedOutline() {
        store.choose("Teal")
        val paths = ResourceRef(PathDataLookup("M10,20 L30,20 L30,60 Z", "", "M10,x"))
        fun shape(index: Int): RectF {
            val completion = ResumeCallback { it }
            val template = IconLoader(R.drawable.ic_ip_app_bitpit_launcher, DefaultIconResolver(store), 48, paths, index, completion)
            val drawable = template.invoke(null, context, completion) as PathDrawable
            assertEquals(0xFF00897B.toInt(), drawable.color)
            return RectF().also { drawable.shape.computeBounds(it, true) }
        }
        assertEquals(RectF(10f, 20f, 30f, 60f), shape(0))
        assertEquals(RectF(0f, 0f, 100f, 100f), shape(1))
        assertEquals(RectF(0f, 0f, 100f, 100f), shape(2))
    }

    @Test
    fun loadImageRendersTheLoadedDrawableElseGivesThePlaceholder() = runBlocking<Unit> {
        val dir = File(context.cacheDir, "icons").apply { mkdirs() }
        File(dir, "a.png").outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val view = ImageView(context)
        fun holder(name: String) = ImageHolder(IconCache(dir), File(name), 16, 16, DrawableTarget(view))
        val shown = loadImage(holder("a.png"), view) as BitmapDrawable
        assertSame(shown, view.drawable)
        assertEquals(16, shown.bitmap.width)
        assertTrue(loadImage(holder("missing.png"), view) is PlaceholderIcon)
    }
}
