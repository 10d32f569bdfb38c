// Stands in for the hiennguyen.me circle seek bar library view; the app only finds it in layouts.
package hiennguyen.me.circleseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CircleSeekBar extends View {
    public CircleSeekBar(Context context) {
        super(context);
    }

    public CircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
