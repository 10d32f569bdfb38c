// Stand-in for Gson's JsonIOException (the error CompatHelper's constructor role throws).
package json;

public class JsonException extends RuntimeException {
    public JsonException(String message) {
        super(message);
    }
}
