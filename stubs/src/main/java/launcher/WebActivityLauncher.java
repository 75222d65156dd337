// Stand-in (stubs/): written from the app's callers.
package launcher;

import android.content.ComponentName;
import android.content.Context;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.trusted.TrustedWebActivityIntentBuilder;
import provider.ProviderPicker;

/**
 * Stand-in (stubs/): opens the builder's URL in the provider that {@link ProviderPicker} picks:
 * as a trusted web activity once its custom tabs service is bound, else as a custom tab (which a
 * plain browser opens as a page).
 */
public class WebActivityLauncher {
    private final Context context;

    public WebActivityLauncher(Context context) {
        this.context = context;
    }

    public void launch(TrustedWebActivityIntentBuilder builder, CustomTabsCallback callback) {
        ProviderPicker.Action action = ProviderPicker.pickProvider(context.getPackageManager());
        if (action.launchMode != ProviderPicker.TRUSTED_WEB_ACTIVITY) {
            CustomTabsIntent intent = builder.buildCustomTabsIntent();
            intent.intent.setPackage(action.provider);
            intent.launchUrl(context, builder.getUri());
            return;
        }
        CustomTabsClient.bindCustomTabsService(context, action.provider, new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                builder.build(client.newSession(callback)).launchTrustedWebActivity(context);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        });
    }
}
