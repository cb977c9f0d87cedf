/*
 * Wraps an SSLSocketFactory. Each createSocket overload builds the socket with the delegate and
 * passes it through patch, which appends TLSv1.2 to the enabled protocols when the socket supports
 * it but does not yet enable it. Cipher suites come straight from the delegate. INSTANCE wraps the
 * platform's default factory, and trustManager lazily finds the platform's default X509 trust
 * manager for callers that need one beside the factory.
 */
package app.network.convert;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.KeyStoreException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Socket factory that turns TLS 1.2 on for every socket it makes (older platforms support it but
 * leave it off), handing the rest on to the wrapped factory.
 */
public final class Tls12SocketFactory extends SSLSocketFactory {
    private static final String TLS_1_2 = "TLSv1.2";

    /** The platform's default trust manager, looked up once. */
    public static final Lazy<X509TrustManager> trustManager = LazyKt.lazy(Tls12SocketFactory::defaultTrustManager);

    /** A factory over the platform's default socket factory. */
    public static final Tls12SocketFactory INSTANCE = new Tls12SocketFactory((SSLSocketFactory) SSLSocketFactory.getDefault());

    public final SSLSocketFactory delegate;

    public Tls12SocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null key store makes the factory use the platform's default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
            // Reached only if none of the returned managers is an X509TrustManager; the list is
            // printed in the message.
            throw new IllegalStateException("Unexpected default trust managers: " + Arrays.toString(factory.getTrustManagers()));
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            // Both checked exceptions become unchecked, so the lazy value throws
            // IllegalStateException on first access.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return patch(delegate.createSocket(socket, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return patch(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return patch(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return patch(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return patch(delegate.createSocket(address, port, localAddress, localPort));
    }

    /** Adds TLS 1.2 to the socket's enabled protocols when it supports it. */
    private Socket patch(Socket socket) {
        // A socket that is not an SSLSocket passes through unchanged.
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            List<String> supported = Arrays.asList(sslSocket.getSupportedProtocols());
            // Copied into an ArrayList because the list from Arrays.asList cannot grow.
            List<String> enabled = new ArrayList<>(Arrays.asList(sslSocket.getEnabledProtocols()));
            // Example: with supported [TLSv1, TLSv1.1, TLSv1.2] and enabled [TLSv1], the result is
            // [TLSv1, TLSv1.2]. TLSv1.1 is not added, and a socket that already enables TLSv1.2 is
            // left untouched.
            if (supported.contains(TLS_1_2) && !enabled.contains(TLS_1_2)) {
                enabled.add(TLS_1_2);
                sslSocket.setEnabledProtocols(enabled.toArray(new String[0]));
            }
        }
        return socket;
    }
}
