// Stand-in for Glide's LifecycleListener role under its shrunk name (only CompatHolder implements it).
package com.bumptech.glide.manager;

public interface n_2 {
}
