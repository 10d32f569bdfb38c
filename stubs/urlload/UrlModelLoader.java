// Stand-in for Glide's HttpGlideUrlLoader: keeps its model cache.
package urlload;

import common.ModelCacheHelper;
import modelload.ResourceDecoder;

public class UrlModelLoader implements ResourceDecoder {
    public final ModelCacheHelper cache;

    public UrlModelLoader(ModelCacheHelper cache) {
        this.cache = cache;
    }
}
