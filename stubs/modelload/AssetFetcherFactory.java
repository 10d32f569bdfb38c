// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory.
package modelload;

public interface AssetFetcherFactory {
    Object buildAssetFetcher(android.content.res.AssetManager assetManager, String path);
}
