/*
 * Marker type for locale-list wrappers; PlatformLocaleList implements it.
 */
package app.compat2;

public interface LocaleListInterface {
}
