/*
 * Provides TLS helpers for HTTPS connections: a hostname verifier, a default socket factory, and a
 * pinned socket factory. The pinned factory accepts a server only if its leaf certificate's public
 * key matches a given hex string. Both factories pick TLSSocketFactory when SDK_INT is 17 to 19
 * and the platform path otherwise. The pinned trust manager runs the platform's default trust
 * check first and then compares keys, so a chain must pass both.
 */
package com.mirovel.android.core.utilities.request;

import android.os.Build;

import com.mirovel.android.core.base.FLog;

import java.math.BigInteger;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SSLProperty {

    private SSLProperty() {

    }

    public static SSLProperty create() {
        return new SSLProperty();
    }


    public HostnameVerifier getHostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // Each verify call reads HttpsURLConnection's default verifier at that moment, so
                // a later change to that default is picked up.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
    }

    public SSLSocketFactory getTrustedSSLSocketFactory() throws NoSuchAlgorithmException, KeyManagementException  {
        // SDK_INT 17, 18 and 19 take the TLSSocketFactory path; 16 and below, and 20 and above,
        // use the platform default factory.
        if (Build.VERSION.SDK_INT > 16 && Build.VERSION.SDK_INT < 20) {
            return new TLSSocketFactory();
        } else {
            return (SSLSocketFactory) SSLSocketFactory.getDefault();
        }
    }

    public SSLSocketFactory getPinnedSSLSocketFactory(final String pinnedServerPublicKey) {
        final TrustManager[] trustManagers = new TrustManager[] { new X509TrustManager() {
            @Override
            public void checkServerTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {

                // Input checks run before any trust work: a null chain, an empty chain, an
                // authType without RSA and a missing pinned key each throw CertificateException.
                if (chain == null)
                    throw new CertificateException("X509Certificate array is null.");

                if (!(chain.length > 0))
                    throw new CertificateException("X509Certificate is empty.");

                // authType must contain "RSA"; for example, "ECDHE_RSA" passes and "ECDHE_ECDSA"
                // fails.
                if (!(null != authType && authType.contains("RSA")))
                    throw new CertificateException("Sunucu sertifikası doğrulanamıyor.");

                if (pinnedServerPublicKey == null || pinnedServerPublicKey.length() == 0)
                    throw new CertificateException("Sunucu public key'i mevcut değil");

                try {
                    TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("X509");
                    // A null KeyStore initializes the factory with the platform's default trusted
                    // roots.
                    trustManagerFactory.init((KeyStore) null);
                    TrustManager[] trustlManagers = trustManagerFactory.getTrustManagers();
                    // Every default trust manager must accept the chain. Any failure, including a
                    // ClassCastException from a manager that is not X509, is rethrown wrapped in
                    // CertificateException.
                    for (TrustManager trustManager : trustlManagers) {
                        ((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
                    }
                } catch (Exception e) {
                    throw new CertificateException(e);
                }

                // Pinning looks only at chain[0], the server's own certificate, not at
                // intermediates.
                RSAPublicKey pubkey = (RSAPublicKey) chain[0].getPublicKey();
                // The encoded key bytes are read as a positive BigInteger and written in hex, so a
                // first byte below 0x10 loses its leading zero digit; the expected string must be
                // in this same form.
                String encoded = new BigInteger(1 /* positive */, pubkey.getEncoded()).toString(16);

                FLog.e("SSLProperty", "Expected Public Key: " + pinnedServerPublicKey);
                FLog.e("SSLProperty", "Actual Public Key: " + encoded);

                // The comparison ignores case, so upper- and lower-case hex both match.
                if (!pinnedServerPublicKey.equalsIgnoreCase(encoded)) {
                    throw new CertificateException("Sunucu sertifikası hatalı.");
                }
            }

            @Override
            public void checkClientTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }
        };

        try {
            if (Build.VERSION.SDK_INT > 16 && Build.VERSION.SDK_INT < 20) {
                // On SDK_INT 17 to 19, the same pinned trust manager array is handed to
                // TLSSocketFactory.
                return new TLSSocketFactory(trustManagers);
            } else {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // Sockets from this context take their server-trust decision from the pinned trust
                // manager above.
                sslContext.init(null, trustManagers, new SecureRandom());
                return sslContext.getSocketFactory();
            }
        } catch (Exception e) {
            // Any setup failure is logged and the method returns null, so callers must check the
            // result.
            FLog.exception(e);
        }
        return null;
    }

}
