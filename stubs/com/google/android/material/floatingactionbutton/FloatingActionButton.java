// Stand-in for Material's FloatingActionButton: b() sets its icon.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context) { super(context); }

    public static void b(FloatingActionButton button, Drawable drawable) { button.setImageDrawable(drawable); }
}
