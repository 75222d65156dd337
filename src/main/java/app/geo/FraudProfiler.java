/*
 * Collects device-profiling values into the string map of an i. c stores the context and output,
 * caches the static blackBox from the I0_2 registry and, when the FraudForceConfiguration is
 * enabled, starts a d_2 task. b then writes SKEY, PHACH and PHCCH, followed by PHEN and, if
 * enabled, network, token and config entries. Since PHCCH reads the static blackBox, b should run
 * after c; otherwise it puts null or another instance's value.
 */
package app.geo;

import Ug.i;

import android.content.Context;

import com.iovation.mobile.android.FraudForceConfiguration;

import java.util.Iterator;
import java.util.Locale;

import yb.I0_2;

import app.geo.d_2;

public final class FraudProfiler implements yd.b_2 {
    public static String blackBox;
    public static Cj.c_2 configJson;
    public Context context;
    public i output;
    public int networkStatusCode;
    public long networkChangeTime;
    public String userToken;

    @Override
    public final String a() {
        return "f87312";
    }

    @Override
    public final void b(Context context, i uiState) {
        I0_2 registry = I0_2.m();
        uiState.a.put("SKEY", ((FraudForceConfiguration) registry.a_3).b);
        FraudForceConfiguration configuration = (FraudForceConfiguration) registry.a_3;
        Boolean.toString(configuration.a);
        uiState.a.put("PHACH", (String) ((L5.a_2) I0_2.m().b).c);
        uiState.a.put("PHCCH", blackBox);
        FraudForceConfiguration currentConfiguration = (FraudForceConfiguration) registry.a_3;
        String subscriberKey = currentConfiguration.b;
        // Profiling counts as off when key b is null or empty or flag a is false. PHEN is then "0"
        // and none of the later keys are written.
        if (subscriberKey == null || subscriberKey.isEmpty() || currentConfiguration.b.equals("") || !currentConfiguration.a) {
            uiState.a.put("PHEN", "0");
            return;
        }
        uiState.a.put("PHEN", "1");
        int statusCode = this.networkStatusCode;
        // Only a non-negative code is written; for example, -1 leaves PHNSC out of the map.
        if (statusCode > -1) {
            uiState.a.put("PHNSC", Integer.toString(statusCode));
        }
        uiState.a.put("PHNCT", Long.toString(this.networkChangeTime));
        uiState.a.put("PHUT", this.userToken);
        Cj.c_2 json = configJson;
        if (json != null) {
            // Each config key is upper-cased with Locale.US so the map key does not change with
            // the device locale; for example, "rgx" becomes "RGX".
            Iterator keys = json.m();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                try {
                    uiState.a.put(key.toUpperCase(Locale.US), configJson.j(key));
                } catch (Cj.b_2 e) {
                    uiState.a.put("PHERR", e.getMessage());
                }
            }
        }
    }

    @Override
    public final void c(i uiState, Context context) {
        this.context = context;
        this.output = uiState;
        I0_2 registry = I0_2.m();
        // blackBox is static, so the value cached here is shared by every instance.
        blackBox = (String) ((L5.a_2) registry.b).c;
        FraudForceConfiguration configuration = (FraudForceConfiguration) registry.a_3;
        String subscriberKey = configuration.b;
        if (subscriberKey == null || subscriberKey.isEmpty() || configuration.b.equals("") || !configuration.a) {
            return;
        }
        // The task starts only when the same enable check used in b passes.
        new d_2(this).execute("");
    }
}
