/*
 * Wraps the socket factory of a TLS SSLContext and fixes the protocol list on every socket it
 * creates. Each createSocket overload hands the work to the internal factory and then passes the
 * new socket through enableTLSOnSocket. That method keeps only the protocol names that contain
 * "TLS" and adds TLSv1.1 and TLSv1.2 when they are missing. Cipher-suite queries go straight to
 * the internal factory. The two constructors differ in one way: the first uses the platform's
 * default trust managers, and the second uses trust managers the caller supplies.
 */
package com.mirovel.android.core.utilities.request;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * Socket factory that makes sure TLSv1.1 and TLSv1.2 are enabled on every created socket.
 */
public class TLSSocketFactory extends SSLSocketFactory {

    /**
     * Set once in either constructor and read by every override, so it is non-null after
     * construction succeeds.
     */
    private SSLSocketFactory internalSSLSocketFactory;

    public TLSSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {

        SSLContext context = SSLContext.getInstance("TLS");

        // Passing null for key managers, trust managers and the random source makes
        // SSLContext.init use the installed defaults for each.
        context.init(null, null, null);

        internalSSLSocketFactory = context.getSocketFactory();

    }

    public TLSSocketFactory(TrustManager[] trustManagers) throws KeyManagementException, NoSuchAlgorithmException {

        SSLContext context = SSLContext.getInstance("TLS");

        // The supplied trust managers decide which server certificates are accepted. Key managers
        // stay at the default (null), and a new SecureRandom seeds the context.
        context.init(null, trustManagers, new SecureRandom());

        internalSSLSocketFactory = context.getSocketFactory();

    }


    @Override
    public String[] getDefaultCipherSuites() {

        return internalSSLSocketFactory.getDefaultCipherSuites();

    }


    @Override
    public String[] getSupportedCipherSuites() {

        return internalSSLSocketFactory.getSupportedCipherSuites();

    }


    @Override
    public Socket createSocket() throws IOException {

        // This socket is not yet connected, so its protocol list is set before any connect or
        // handshake can happen.
        Socket ssl = internalSSLSocketFactory.createSocket();

        enableTLSOnSocket(ssl);

        return ssl;

    }


    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {

        // Layers TLS over the already-open socket s. By the SSLSocketFactory contract, autoClose
        // decides whether closing the returned socket also closes s.
        Socket ssl = internalSSLSocketFactory.createSocket(s, host, port, autoClose);

        enableTLSOnSocket(ssl);

        return ssl;

    }


    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {

        Socket ssl = internalSSLSocketFactory.createSocket(host, port);

        enableTLSOnSocket(ssl);

        return ssl;

    }


    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {

        Socket ssl = internalSSLSocketFactory.createSocket(host, port, localHost, localPort);

        enableTLSOnSocket(ssl);

        return ssl;

    }


    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {

        Socket ssl = internalSSLSocketFactory.createSocket(host, port);

        enableTLSOnSocket(ssl);

        return ssl;

    }


    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {

        Socket ssl = internalSSLSocketFactory.createSocket(address, port, localAddress, localPort);

        enableTLSOnSocket(ssl);

        return ssl;

    }


    /**
     * Returns the same socket it was given. A null socket, or one that is not an SSLSocket, passes
     * through unchanged. Example: enabled {SSLv3, TLSv1} becomes {TLSv1, TLSv1.1, TLSv1.2}.
     */
    private Socket enableTLSOnSocket(Socket socket) {

        if (socket != null && (socket instanceof SSLSocket)) {

            List<String> enabledProtocols = new ArrayList<>();

            for (String protocol : ((SSLSocket) socket).getEnabledProtocols()) {

                // The filter drops every name without "TLS", such as SSLv3. Upper-casing the name
                // first makes the match ignore letter case.
                if (protocol.toUpperCase().contains("TLS")) {

                    enabledProtocols.add(protocol);

                }

            }

            // The contains checks stop a protocol that the platform already enabled from being
            // added twice.
            if (!enabledProtocols.contains("TLSv1.1")) {

                enabledProtocols.add("TLSv1.1");

            }

            if (!enabledProtocols.contains("TLSv1.2")) {

                enabledProtocols.add("TLSv1.2");

            }

            ((SSLSocket) socket).setEnabledProtocols(enabledProtocols.toArray(new String[enabledProtocols.size()]));

        }

        return socket;

    }

}
