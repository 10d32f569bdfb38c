package app.db;

import kotlin.jvm.internal.Intrinsics;

import javax.net.ssl.SSLSocket;

import kotlin.text.StringsKt;

import tls.AndroidSocketAdapter;
import tls.SocketAdapter;
import tls.SocketAdapterFactory;

/**
 * Two roles: built with a String it is a query and the field holds its SQL; built without, it is
 * the Conscrypt socket-adapter factory and the field holds Conscrypt's package.
 */
public final class ConscryptAdapter implements DatabaseQuery, SocketAdapterFactory {
    public final String conscryptPackage;

    public ConscryptAdapter() {
        this.conscryptPackage = "com.google.android.gms.org.conscrypt";
    }

    @Override
    public void bindTo(Statement statement) {
    }

    @Override
    public String getSql() {
        return this.conscryptPackage;
    }

    @Override
    public boolean isSupported(SSLSocket sSLSocket) {
        return StringsKt.startsWith(sSLSocket.getClass().getName(), conscryptPackage + ".", false);
    }

    @Override
    public SocketAdapter getDelegate(SSLSocket sSLSocket) {
        Class<?> cls = sSLSocket.getClass();
        Class<?> cls2 = cls;
        // walk up to the OpenSSLSocketImpl base class
        while (!Intrinsics.areEqual(cls2.getSimpleName(), "OpenSSLSocketImpl")) {
            cls2 = cls2.getSuperclass();
            if (cls2 == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + cls);
            }
        }
        return new AndroidSocketAdapter(cls2);
    }

    public ConscryptAdapter(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        this.conscryptPackage = query;
    }
}
