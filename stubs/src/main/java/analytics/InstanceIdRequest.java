// Stand-in (stubs/): written from the app's callers.
package analytics;

import android.os.Bundle;

/** Stand-in (stubs/): a request for an app's instance id, with the consent it comes with. */
public final class InstanceIdRequest {
    public final String appId;
    public final Bundle source;

    public InstanceIdRequest(String appId, Bundle source) {
        this.appId = appId;
        this.source = source;
    }
}
