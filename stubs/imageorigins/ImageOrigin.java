// Stand-in for Glide's DataSource (where an image came from).
package imageorigins;

public enum ImageOrigin {
    LOCAL, REMOTE
}
