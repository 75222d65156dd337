// Stand-in (stubs/): written from the app's callers.
package com.adjust.sdk.network;

import com.adjust.sdk.ActivityPackage;
import com.adjust.sdk.ResponseData;
import java.util.Map;

/** Stand-in (stubs/): sends activity packages to the attribution server. */
public interface IActivityPackageSender {
    interface ResponseDataCallbackSubscriber {
        void onResponseDataCallback(ResponseData responseData);
    }

    void sendActivityPackage(ActivityPackage activityPackage, Map<String, String> sendingParameters,
            ResponseDataCallbackSubscriber callback);

    ResponseData sendActivityPackageSync(ActivityPackage activityPackage, Map<String, String> sendingParameters);
}
