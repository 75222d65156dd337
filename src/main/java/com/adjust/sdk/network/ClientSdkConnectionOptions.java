/*
 * Configures each outgoing HTTPS connection with a Client-SDK request header carrying the given
 * string and a 60000 ms connect and read timeout.
 */
package com.adjust.sdk.network;

import javax.net.ssl.HttpsURLConnection;

public final class ClientSdkConnectionOptions implements UtilNetworking.IConnectionOptions {
    @Override
    public final void applyConnectionOptions(HttpsURLConnection httpsURLConnection, String str) {
        httpsURLConnection.setRequestProperty("Client-SDK", str);
        int i = (int) 60000;
        httpsURLConnection.setConnectTimeout(i);
        httpsURLConnection.setReadTimeout(i);
    }
}
