// Stand-in for an AndroidX tab descriptor (CompatHolder.findTab returns none).
package app.accessibility;

public class TabInfo {
}
