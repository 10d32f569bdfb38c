// Stand-in for Glide's RequestListener: told when an image has been loaded.
package imageloading;

import imageorigins.ImageOrigin;
import imagetargets.ImageTarget;

public interface ImageLoadListener {
    void onLoadFinished(Object resource, Object model, ImageTarget target, ImageOrigin origin, boolean firstResource);
}
