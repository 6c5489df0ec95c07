/*
 * Builds an AGSL runtime shader that blends a new bitmap over an old one for each pixel. The new
 * sample is mirrored when the mirror factor is negative and fades out near the border.
 */
package app.coinflip;

import android.graphics.RuntimeShader;

/**
 * Draws the new bitmap over the old one (scaled to the new one's size), mirrored horizontally
 * when in_mirror_factor is negative, its border softened over one dp. The names are the ones
 * that ShaderBundleUtils sets.
 */
public class ShaderEffect extends RuntimeShader {
    /**
     * n is the coordinate in the new bitmap, and d is its distance to the nearest vertical and
     * horizontal edge. edge reaches 1 one dp in, so 0.5 dp from an edge gives 0.5. The old bitmap
     * is sampled at the unmirrored p, scaled by old size over new size. The mix weight is c.a
     * times edge, so transparent pixels and border pixels show the old bitmap.
     */
    static final String SOURCE = ""
            + "uniform shader in_bitmap_old;\n"
            + "uniform shader in_bitmap_new;\n"
            + "uniform float2 in_bitmap_old_size;\n"
            + "uniform float2 in_bitmap_new_size;\n"
            + "uniform float in_one_dp;\n"
            + "uniform int in_mirror_factor;\n"
            + "half4 main(float2 p) {\n"
            + "  float2 n = float2(in_mirror_factor < 0 ? in_bitmap_new_size.x - p.x : p.x, p.y);\n"
            + "  float2 d = min(n, in_bitmap_new_size - n);\n"
            + "  float edge = clamp(min(d.x, d.y) / in_one_dp, 0.0, 1.0);\n"
            + "  float4 c = float4(in_bitmap_new.eval(n));\n"
            + "  float4 o = float4(in_bitmap_old.eval(p * in_bitmap_old_size / in_bitmap_new_size));\n"
            + "  return half4(mix(o, c, c.a * edge));\n"
            + "}\n";

    public ShaderEffect() {
        super(SOURCE);
    }
}
