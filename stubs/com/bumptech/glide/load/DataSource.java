// Stand-in for Glide's DataSource (where an image came from).
package com.bumptech.glide.load;

public enum DataSource {
    LOCAL, REMOTE
}
