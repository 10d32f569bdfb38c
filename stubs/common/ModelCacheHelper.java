// Stand-in for Glide's ModelCache holder (merged role; also the FontInfo style reader, kind 7).
package common;

import app.graphics.StyleExtractor;
import fontres.FontInfo;

public class ModelCacheHelper implements StyleExtractor {
    public final Object owner;
    public final int kind;

    public ModelCacheHelper() {
        this(null, 0);
    }

    public ModelCacheHelper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int getWeight(Object font) {
        return ((FontInfo) font).weight;
    }

    @Override
    public boolean isItalic(Object font) {
        return ((FontInfo) font).italic;
    }
}
