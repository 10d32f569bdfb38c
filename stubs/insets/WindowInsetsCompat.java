// Stand-in for AndroidX WindowInsetsCompat (marker).
package insets;

public class WindowInsetsCompat {
}
