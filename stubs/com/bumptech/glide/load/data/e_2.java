// Stand-in for Glide's DataFetcher (shrunk name; marker).
package com.bumptech.glide.load.data;

public interface e_2 {
}
