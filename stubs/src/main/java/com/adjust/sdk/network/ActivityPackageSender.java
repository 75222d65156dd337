// Stand-in (stubs/): written from the app's callers.
package com.adjust.sdk.network;

import com.adjust.sdk.ActivityPackage;
import com.adjust.sdk.AdjustFactory;
import com.adjust.sdk.ResponseData;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.net.ssl.HttpsURLConnection;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in (stubs/): posts each activity package, form-encoded, to the base URL plus its path and
 * reads the JSON answer. The SDK's own network pieces (connection provider, options, send task)
 * are in the app's sources, which compile after the stand-ins: they are found by name.
 */
public final class ActivityPackageSender implements IActivityPackageSender {
    private final String baseUrl;
    private final String clientSdk;
    private final UtilNetworking.IHttpsURLConnectionProvider connectionProvider;
    private final UtilNetworking.IConnectionOptions connectionOptions;

    public ActivityPackageSender(String baseUrl, String clientSdk) {
        this.baseUrl = baseUrl;
        this.clientSdk = clientSdk;
        connectionProvider = (UtilNetworking.IHttpsURLConnectionProvider) create("HttpsConnectionProvider");
        connectionOptions = (UtilNetworking.IConnectionOptions) create("ClientSdkConnectionOptions");
    }

    @Override
    public void sendActivityPackage(ActivityPackage activityPackage, Map<String, String> sendingParameters,
            ResponseDataCallbackSubscriber callback) {
        ((Runnable) create("SendActivityPackageTask", this, callback, activityPackage, sendingParameters)).run();
    }

    @Override
    public ResponseData sendActivityPackageSync(ActivityPackage activityPackage, Map<String, String> sendingParameters) {
        ResponseData responseData = new ResponseData(activityPackage);
        try {
            HttpsURLConnection connection = connectionProvider.generateHttpsURLConnection(new URL(baseUrl + activityPackage.path));
            // Only the local server's base URL gets the socket factory that trusts its own
            // certificate; any other base URL keeps the connection's default.
            if (baseUrl.equals(LocalActivityServer.url)) {
                connection.setSSLSocketFactory(LocalActivityServer.sslContext.getSocketFactory());
            }
            connectionOptions.applyConnectionOptions(connection, clientSdk);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            Map<String, String> parameters = new LinkedHashMap<>(activityPackage.parameters);
            parameters.putAll(sendingParameters);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(LocalActivityServer.form(parameters).getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                in.transferTo(body);
            }
            JSONObject json = new JSONObject(body.toString("UTF-8"));
            responseData.jsonResponse = json;
            responseData.success = code == 200 && !json.has("error");
            responseData.message = json.optString(responseData.success ? "message" : "error", null);
            responseData.timestamp = json.optString("timestamp", null);
            responseData.adid = json.optString("adid", null);
        } catch (IOException | JSONException e) {
            responseData.message = e.toString();
        }
        if (!responseData.success) {
            AdjustFactory.getLogger().error("Package %s not tracked: %s", activityPackage.path, responseData.message);
        }
        return responseData;
    }

    private static Object create(String name, Object... arguments) {
        try {
            return Class.forName("com.adjust.sdk.network." + name).getConstructors()[0].newInstance(arguments);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
