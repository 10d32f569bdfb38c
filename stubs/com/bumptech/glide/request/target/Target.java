// Stand-in for Glide's Target (where an image goes).
package com.bumptech.glide.request.target;

public interface Target {
}
