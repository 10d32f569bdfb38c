// Stand-in for Material's SwipeDismissBehavior: the drag-dismiss thresholds and swipe direction.
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    public float f;
    public float g;
    public int d;
}
