// Stand-in for AndroidX's font-style extractor type (CompatHolder kind 5 and ModelCacheHelper implement it).
package app.graphics;

public interface StyleExtractor {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
