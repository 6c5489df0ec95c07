/*
 * Static helpers in two groups. The first binds values to named inputs of ExtendedShaderEffect or
 * ShaderEffect objects: float, int and color uniforms, plus bitmap input shaders. The second reads
 * typed Parcelables from Bundle and Intent extras by fixed keys. The name strings are the only
 * link between these setters and the shader's inputs, so renaming one side without the other
 * leaves the value unset. The typed getParcelable and getParcelableExtra overloads exist only from
 * API 33, so callers must check the version first.
 */
package app.coinflip;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.BitmapShader;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.os.UserHandle;

public abstract class ShaderBundleUtils {

    public static void setTime(ExtendedShaderEffect shader, float value) {
        // Sets a single float, so animation code can update this value every frame without
        // rebinding bitmaps.
        shader.setFloatUniform("in_time", value);
    }

    public static void setBitmapSize(ExtendedShaderEffect shader, float width, float height) {
        // Width and height go into one two-component uniform, in that order; swapping the
        // arguments swaps the components.
        shader.setFloatUniform("in_bitmap_size", width, height);
    }

    public static void setBitmapShader(ExtendedShaderEffect shader, BitmapShader value) {
        shader.setInputShader("in_bitmap", value);
    }

    public static void setAspectRatio(ExtendedShaderEffect shader, float value) {
        shader.setFloatUniform("in_aspectRatio", value);
    }

    public static void setSize(ExtendedShaderEffect shader, float width, float height) {
        shader.setFloatUniform("in_size", width, height);
    }

    public static void setBackgroundColor(ExtendedShaderEffect shader, int value) {
        // Uses a color uniform, not an int uniform, so the packed color int is passed through
        // setColorUniform.
        shader.setColorUniform("in_backgroundColor", value);
    }

    public static void setBackgroundColor2(ExtendedShaderEffect shader, int value) {
        shader.setColorUniform("in_backgroundColor2", value);
    }

    public static void setReflectionBitmapSize(ExtendedShaderEffect shader, float width, float height) {
        // Reflection size is a separate uniform from in_bitmap_size, so both must be set when a
        // reflection is drawn.
        shader.setFloatUniform("in_bitmap_reflection_size", width, height);
    }

    public static void setReflectionBitmapShader(ExtendedShaderEffect shader, BitmapShader value) {
        shader.setInputShader("in_bitmap_reflection", value);
    }

    /**
     * The old/new pair below takes the base ShaderEffect, not ExtendedShaderEffect, so either
     * effect type can receive these inputs.
     */
    public static void setOldBitmapShader(ShaderEffect shader, BitmapShader value) {
        shader.setInputShader("in_bitmap_old", value);
    }

    public static void setNewBitmapShader(ShaderEffect shader, BitmapShader value) {
        shader.setInputShader("in_bitmap_new", value);
    }

    public static void setBitmapNewSize(ShaderEffect shader, float width, float height) {
        shader.setFloatUniform("in_bitmap_new_size", width, height);
    }

    public static void setOldBitmapSize(ShaderEffect shader, float width, float height) {
        shader.setFloatUniform("in_bitmap_old_size", width, height);
    }

    public static void setOneDp(ShaderEffect shader, float value) {
        shader.setFloatUniform("in_one_dp", value);
    }

    public static void setMirrorFactor(ShaderEffect shader, int value) {
        // This is the only integer uniform here; the value goes through setIntUniform, not as a
        // float.
        shader.setIntUniform("in_mirror_factor", value);
    }

    /**
     * setFilterMode exists only from API 33.
     */
    public static void setLinearFilterMode(BitmapShader shader) {
        shader.setFilterMode(BitmapShader.FILTER_MODE_LINEAR);
    }

    public static Object getUserHandle(Bundle extras) {
        // The typed overload returns null when the key is absent, and each getter here returns
        // Object, so callers cast the result.
        return extras.getParcelable("android.intent.extra.USER", UserHandle.class);
    }

    public static Object getComponentName(Bundle extras) {
        return extras.getParcelable("android.intent.extra.COMPONENT_NAME", ComponentName.class);
    }

    public static Object getLargeIconBig(Bundle extras) {
        return extras.getParcelable("android.largeIcon.big", Parcelable.class);
    }

    public static Object getProfilePictureUri(Bundle extras) {
        return extras.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
    }

    public static Object getPinItemRequest(Intent intent, Class clazz) {
        // The expected type comes from the caller rather than being fixed here.
        return intent.getParcelableExtra("android.content.pm.extra.PIN_ITEM_REQUEST", clazz);
    }

    public static Object getRemoteCallback(Bundle extras) {
        return extras.getParcelable("android.intent.extra.REMOTE_CALLBACK", Message.class);
    }

    public static Object getSenderPerson(Bundle extras, Class clazz) {
        // Unlike the other keys, this one has no package prefix; it is read with whatever class
        // the caller passes.
        return extras.getParcelable("sender_person", clazz);
    }

    public static Object getMediaSessionToken(Bundle extras) {
        return extras.getParcelable("android.mediaSession", MediaSession.Token.class);
    }

}
