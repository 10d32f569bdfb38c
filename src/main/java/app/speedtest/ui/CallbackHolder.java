/*
 * Wraps a single AppSettingsCallback in a final field.
 */
package app.speedtest.ui;

public final class CallbackHolder {

    public final AppSettingsCallback callback;

    public CallbackHolder(final AppSettingsCallback callback) {
        this.callback = callback;
    }

}
