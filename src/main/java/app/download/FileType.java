/*
 * Lists the two kinds of cached file, each carrying the extension that toString returns.
 */
package app.download;

public enum FileType {
   JSON(".json"),
    ZIP(".zip");

    public final String extension;

    FileType(String extension) {
        this.extension = extension;
    }

    @Override
    public final String toString() {
        return extension;
    }
}
