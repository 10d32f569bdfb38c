// Stand-in for AndroidX's MenuBuilder.Callback role (only CompatHolder implements it).
package app.menu;

public interface MenuItemListener {
}
