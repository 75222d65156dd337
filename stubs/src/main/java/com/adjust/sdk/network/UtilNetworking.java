// Stand-in (stubs/): written from the app's callers.
package com.adjust.sdk.network;

import java.io.IOException;
import java.net.URL;
import javax.net.ssl.HttpsURLConnection;

/** Stand-in (stubs/): the two parts of a connection to the attribution server that the SDK takes. */
public final class UtilNetworking {
    public interface IConnectionOptions {
        void applyConnectionOptions(HttpsURLConnection connection, String clientSdk);
    }

    public interface IHttpsURLConnectionProvider {
        HttpsURLConnection generateHttpsURLConnection(URL url) throws IOException;
    }
}
