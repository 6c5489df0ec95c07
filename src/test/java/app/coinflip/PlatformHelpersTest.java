/*
 * Tests two platform helpers under Robolectric. The first is the launcher-shortcut service, which
 * turns a package's dynamic shortcuts into ShortcutData items. The second is the static
 * ShaderBundleUtils setters, which push values into RuntimeShader uniforms. The graphics
 * Robolectric runs here lack AGSL, so the DeclaredUniforms shadow keeps each shader's source and
 * throws for any uniform that source does not declare. Each setter call that passes therefore
 * shows that its name and type match a declaration in that effect's shader.
 */
package app.coinflip;

import static app.coinflip.ShaderBundleUtils.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.*;
import android.os.Process;
import android.os.UserManager;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowLauncherApps;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformHelpersTest.DeclaredUniforms.class)
public class PlatformHelpersTest {
    @Test
    public void listsAPackagesShortcutsAsItems() {
        Context context = RuntimeEnvironment.getApplication();
        // Serial 7 reaches the items both in their keys and in getUserId. The user's serial
        // number, not the handle, is what the service reads.
        shadowOf(context.getSystemService(UserManager.class)).setSerialNumberForUser(Process.myUserHandle(), 7);
        ShadowLauncherApps apps = shadowOf(context.getSystemService(LauncherApps.class));
        // Both shortcuts share this intent, so only their ids tell their keys apart.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        apps.addDynamicShortcut(new ShortcutInfo.Builder(context, "flip").setShortLabel("Flip")
                .setIntent(intent).setCategories(Collections.singleton("coin")).build());
        apps.addDynamicShortcut(new ShortcutInfo.Builder(context, "stats").setShortLabel("Stats")
                .setLongLabel("Show the stats").setIntent(intent).build());

        String pkg = context.getPackageName();
        // The items come back in the order the shortcuts were added.
        List<ShortcutData> items = new LauncherAppsShortcutService(context).getShortcuts(pkg, Process.myUserHandle());
        assertEquals(2, items.size());
        // The key has the form package/shortcut id/user serial.
        assertEquals(pkg + "/flip/7", items.get(0).getKey());
        assertEquals(pkg + "/stats/7", items.get(1).getKey());
        assertEquals("Flip", items.get(0).getShortLabel().toString());
        // Only "stats" sets a long label, and the item keeps it.
        assertEquals("Show the stats", items.get(1).getLongLabel().toString());
        assertEquals(7, items.get(1).getUserId());
        assertEquals(Collections.singleton("coin"), items.get(0).getCategories());
        // A shortcut with no categories gives an empty set, not null.
        assertEquals(Collections.emptySet(), items.get(1).getCategories());
    }

    @Test
    public void eachSetterReachesAUniformThatItsEffectDeclares() {
        BitmapShader bitmap = new BitmapShader(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888),
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        ExtendedShaderEffect x = new ExtendedShaderEffect();
        setTime(x, 1f);
        setBitmapSize(x, 2f, 2f);
        setBitmapShader(x, bitmap);
        setAspectRatio(x, 1.5f);
        setSize(x, 30f, 20f);
        setBackgroundColor(x, 0xff112233);
        setBackgroundColor2(x, 0xff445566);
        setReflectionBitmapSize(x, 2f, 2f);
        setReflectionBitmapShader(x, bitmap);
        ShaderEffect fx = new ShaderEffect();
        setOldBitmapShader(fx, bitmap);
        setNewBitmapShader(fx, bitmap);
        setBitmapNewSize(fx, 2f, 2f);
        setOldBitmapSize(fx, 2f, 2f);
        setOneDp(fx, 2.5f);
        setMirrorFactor(fx, -1);
        // The effect behind fx declares no in_time, so the shadow throws. This proves the check is
        // live, so the calls above passed only because they matched declarations.
        assertThrows(IllegalArgumentException.class, () -> fx.setFloatUniform("in_time", 0f));
    }

    /** Stands in for AGSL, which legacy graphics lack: an undeclared name throws, as on a device. */
    @Implements(RuntimeShader.class)
    public static class DeclaredUniforms {
        /**
         * Shared by every shader built in this class loader. A builder handle is its source's
         * position here plus one, so the first builder gets 1.
         */
        private static final List<String> sources = new ArrayList<>();

        @Implementation
        protected static long nativeCreateBuilder(String sksl) {
            sources.add(sksl);
            return sources.size();
        }

        private static void check(long b, String declaration) {
            // The match is plain text, so a declaration counts only if it is written with single
            // spaces and ends right at its semicolon.
            if (!sources.get((int) b - 1).contains(declaration)) throw new IllegalArgumentException(declaration);
        }

        @Implementation
        protected static void nativeUpdateUniforms(long b, String name, float x, float y, float z, float w, int n) {
            // n is the component count. With n equal to 1 the text is "uniform float NAME;", and
            // with n equal to 3 it is "uniform float3 NAME;".
            check(b, "uniform float" + (n == 1 ? "" : n) + " " + name + ";");
        }

        @Implementation
        protected static void nativeUpdateUniforms(long b, String name, float[] values, boolean isColor) {
            // A colour uniform must be declared as a layout(color) half4. Any other array length
            // becomes the suffix, so 4 values need "uniform float4 NAME;".
            check(b, (isColor ? "layout(color) uniform half4 " : "uniform float" + values.length + " ") + name + ";");
        }

        @Implementation
        protected static void nativeUpdateUniforms(long b, String name, int x, int y, int z, int w, int n) {
            check(b, "uniform int" + (n == 1 ? "" : n) + " " + name + ";");
        }

        @Implementation
        protected static void nativeUpdateShader(long b, String name, long shader) {
            // Child shaders, such as the bitmap shaders set above, must be declared as "uniform
            // shader NAME;".
            check(b, "uniform shader " + name + ";");
        }
    }
}
