// Stands in for okhttp's platform SocketAdapter (nothing calls its members here).
package tls;

public interface SocketAdapter {
}
