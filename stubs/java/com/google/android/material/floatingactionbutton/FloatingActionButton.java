// Stand-in for Material Components' FloatingActionButton, which no registry reachable here serves:
// a plain ImageButton with the constructors that layouts and code use.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Unlike Material's class, this stub has no three-argument constructor, no show or hide, and no
 * FAB styling.
 */
public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
