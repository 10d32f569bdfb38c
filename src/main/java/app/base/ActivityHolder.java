package app.base;

import android.app.Activity;

/**
 * The base activity of the app's screens (the AppCompatActivity role; none of them calls an
 * AppCompat member).
 */
public class ActivityHolder extends Activity {
}
