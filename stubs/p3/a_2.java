// Stand-in for Glide's BaseRequestOptions under its shrunk name: cache, priority and transform options are accepted and not used.
package p3;

public class a_2 {
    public a_2 d(d3.o_2 diskCacheStrategy) { return this; }

    public a_2 i(com.bumptech.glide.h_2 priority) { return this; }

    public a_2 p(b3.l_2 transformation, boolean required) { return this; }
}
