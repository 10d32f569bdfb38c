// Stand-in for Gson's ObjectConstructor.
package objects;

public interface ObjectConstructor {
    Object construct();
}
