/*
 * Builds and caches OkHttp clients keyed by their timeout, TLS and pin settings, so repeated calls
 * with the same arguments reuse one client from the factory's map. getClient hashes the arguments
 * and returns a cached client if one exists. Otherwise it sets the timeouts, adds optional TLS
 * from SSLProperty with the platform's default trust manager, and attaches body-level logging
 * before storing the client.
 */
package com.mirovel.android.core.utilities.request;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.utilities.secure.SecureUtilities;
import com.mirovel.android.core.utilities.string.StringUtilities;

import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpClientFactory {

    /**
     * Maps the MD5 key from getHash to a built client; entries are never removed, so each distinct
     * argument set stays for the factory's lifetime.
     */
    private Map<String, OkHttpClient> okHttpClientPool = new HashMap<>();

    public OkHttpClient getClient(long readTimeout, long connectTimeOut, boolean useSsl, String pins) throws Exception {
        String hash = getHash(readTimeout, connectTimeOut, useSsl, pins);
        if (okHttpClientPool.get(hash) != null) {
            return okHttpClientPool.get(hash);
        } else {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Both timeouts are read as seconds, e.g. a readTimeout of 30 means 30 s.
            builder.readTimeout(readTimeout, TimeUnit.SECONDS);
            builder.connectTimeout(connectTimeOut, TimeUnit.SECONDS);
            if (useSsl) {
                SSLProperty sslProperty = SSLProperty.create();
                builder.hostnameVerifier(sslProperty.getHostnameVerifier());
                // Non-empty pins select the pinned socket factory and anything else the trusted
                // one; both are paired with the default trust manager.
                if (StringUtilities.notEmpty(pins)) {
                    builder.sslSocketFactory(sslProperty.getPinnedSSLSocketFactory(pins), getTrustManager());
                } else {
                    builder.sslSocketFactory(sslProperty.getTrustedSSLSocketFactory(), getTrustManager());
                }
            }

            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    FLog.d("OkHttpClient", message);
                }
            });
            // BODY level sends headers and full request and response bodies through FLog.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(httpLoggingInterceptor);

            okHttpClientPool.put(hash, builder.build());
            return okHttpClientPool.get(hash);
        }
    }

    private String getHash(long readTimeout, long connectTimeOut, boolean useSsl, String pins) {
        // Joins the arguments with hyphens before hashing, e.g. 30-15-true-null when pins is null,
        // since string concatenation writes null as the text null.
        return SecureUtilities.getMD5(readTimeout + "-" + connectTimeOut + "-" + (useSsl ? "true" : "false") + "-" + pins);
    }

    private X509TrustManager getTrustManager() throws Exception {
        TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        // A null KeyStore loads the platform's default trust store; anything other than exactly
        // one X509TrustManager aborts with IllegalStateException.
        if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            throw new IllegalStateException("Unexpected default trust managers:"
                    + Arrays.toString(trustManagers));
        }
        return (X509TrustManager) trustManagers[0];
    }

}
