// Stand-in for Glide's asset-path fetcher (shrunk name): keeps what it fetches from.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public class k_2 implements e_2 {
    public final AssetManager assets;
    public final String path;

    public k_2(AssetManager assets, String path, int kind) {
        this.assets = assets;
        this.path = path;
    }
}
