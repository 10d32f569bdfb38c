// Stand-in for a library host type that CompatHelper kind 3 keeps (marker).
package misc;

public class ComponentHost {
}
