// Stand-in for Glide's DataRewinder.Factory.
package modelload;

public interface DataRewinder {
    Class getDataClass();
}
