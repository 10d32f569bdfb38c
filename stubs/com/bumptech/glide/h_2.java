// Stand-in for Glide's Priority under its shrunk name.
package com.bumptech.glide;

public enum h_2 {
    IMMEDIATE, HIGH, NORMAL, LOW
}
