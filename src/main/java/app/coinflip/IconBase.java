package app.coinflip;

import android.graphics.drawable.ColorDrawable;

/**
 * The base of the app's own icon drawables: a plain fill in its colour.
 */
public class IconBase extends ColorDrawable {
}
