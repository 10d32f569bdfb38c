// Stand-in for Glide's MultiTransformation under its shrunk name (transformations are not applied here).
package b3;

public final class l_2 {
    public final Object[] transformations;

    public l_2(Object... transformations) { this.transformations = transformations; }
}
