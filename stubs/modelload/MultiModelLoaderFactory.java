// Stand-in for Glide's MultiModelLoaderFactory: hands out a loader for a model and data class.
package modelload;

public class MultiModelLoaderFactory {
    public ModelLoader build(Class<?> modelClass, Class<?> dataClass) {
        return new StreamLoader(modelClass);
    }
}
