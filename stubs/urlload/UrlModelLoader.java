// Stand-in for Glide's HttpGlideUrlLoader: keeps its model cache.
package urlload;

import common.ModelCacheHelper;
import modelload.ModelLoader;

public class UrlModelLoader implements ModelLoader {
    public final ModelCacheHelper cache;

    public UrlModelLoader(ModelCacheHelper cache) {
        this.cache = cache;
    }
}
