/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package app.compat2;

public interface OnCancelListener {
    void onCancel();
}
