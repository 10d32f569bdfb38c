// Stand-in for Kotlin's read-only collection marker interface.
package util.marker;

public interface ReadOnlyMarker {
}
