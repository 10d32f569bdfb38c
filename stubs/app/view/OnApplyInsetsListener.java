// Stand-in for AndroidX's OnApplyWindowInsetsListener role (only CompatHolder implements it).
package app.view;

public interface OnApplyInsetsListener {
}
