/*
 * Compiles the AGSL program once per instance; uniforms and child shaders are set later by the
 * names declared in SOURCE. Each pixel blends the gradient, covers it with the bitmap by the
 * bitmap's alpha, and tints the bitmap with its reflection.
 */
package app.coinflip;

import android.graphics.RuntimeShader;

/**
 * Draws the bitmap over a vertical gradient between the two background colors, its reflection
 * shining across it as in_time runs (in_aspectRatio stretches the shine over the width). The
 * names are the ones that ShaderBundleUtils sets.
 */
public class ExtendedShaderEffect extends RuntimeShader {
    /**
     * uv runs from 0 to 1 over the view, so each child is sampled at uv times its own size in
     * pixels. shine swings between 0 and 1; an opaque reflection pixel at shine 1 takes 0.3 of the
     * bitmap's colour.
     */
    static final String SOURCE = ""
            + "uniform float in_time;\n"
            + "uniform float in_aspectRatio;\n"
            + "uniform float2 in_size;\n"
            + "uniform float2 in_bitmap_size;\n"
            + "uniform float2 in_bitmap_reflection_size;\n"
            + "uniform shader in_bitmap;\n"
            + "uniform shader in_bitmap_reflection;\n"
            + "layout(color) uniform half4 in_backgroundColor;\n"
            + "layout(color) uniform half4 in_backgroundColor2;\n"
            + "half4 main(float2 p) {\n"
            + "  float2 uv = p / in_size;\n"
            + "  float4 bg = mix(float4(in_backgroundColor), float4(in_backgroundColor2), uv.y);\n"
            + "  float4 c = float4(in_bitmap.eval(uv * in_bitmap_size));\n"
            + "  float4 r = float4(in_bitmap_reflection.eval(uv * in_bitmap_reflection_size));\n"
            + "  float shine = 0.5 + 0.5 * sin(in_time + uv.x * in_aspectRatio * 6.2832);\n"
            + "  return half4(mix(bg, mix(c, r, r.a * 0.3 * shine), c.a));\n"
            + "}\n";

    public ExtendedShaderEffect() {
        super(SOURCE);
    }
}
