// Stand-in for a library view-binding type that CompatHelper kind 12 keeps (marker).
package views;

public class ViewBinder {
}
