// Stand-in for Glide's MultiTransformation (transformations are not applied here).
package com.bumptech.glide.load;

public final class MultiTransformation {
    public final Object[] transformations;

    public MultiTransformation(Object... transformations) { this.transformations = transformations; }
}
