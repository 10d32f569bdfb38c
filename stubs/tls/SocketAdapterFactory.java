// Stands in for okhttp's DeferredSocketAdapter.Factory: picks a socket adapter for a TLS socket.
package tls;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {
    boolean isSupported(SSLSocket socket);

    SocketAdapter getDelegate(SSLSocket socket);
}
