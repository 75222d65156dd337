/*
 * Opens a connection for the URL and casts it to HttpsURLConnection, so a URL whose connection is
 * not HTTPS fails with a ClassCastException.
 */
package com.adjust.sdk.network;

import java.io.IOException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public final class HttpsConnectionProvider implements UtilNetworking.IHttpsURLConnectionProvider {
    @Override
    public final HttpsURLConnection generateHttpsURLConnection(URL url) throws IOException {
        return (HttpsURLConnection) url.openConnection();
    }
}
