// Stand-in for an AndroidX view-holder marker type (only CompatHolder implements it).
package app.view;

public interface ViewHolder {
}
