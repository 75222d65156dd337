// Stand-in (stubs/): written from the app's callers.
package provider;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import androidx.browser.customtabs.CustomTabsService;

/**
 * Stand-in (stubs/): picks the app that opens a web page: the first browser whose custom tabs
 * service offers trusted web activities, else the first with custom tabs, else the first browser.
 */
public final class ProviderPicker {
    public static final int TRUSTED_WEB_ACTIVITY = 0;
    public static final int CUSTOM_TAB = 1;
    public static final int BROWSER = 2;

    /** How to open the page, and in which package (null: none found). */
    public static final class Action {
        public final int launchMode;
        public final String provider;

        Action(int launchMode, String provider) {
            this.launchMode = launchMode;
            this.provider = provider;
        }
    }

    public static Action pickProvider(PackageManager packageManager) {
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://")).addCategory(Intent.CATEGORY_BROWSABLE);
        Action picked = new Action(BROWSER, null);
        for (ResolveInfo browser : packageManager.queryIntentActivities(browse, PackageManager.MATCH_ALL)) {
            String packageName = browser.activityInfo.packageName;
            Intent service = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(packageName);
            int mode = BROWSER;
            for (ResolveInfo info : packageManager.queryIntentServices(service, PackageManager.GET_RESOLVED_FILTER)) {
                boolean twa = info.filter != null && info.filter.hasCategory(CustomTabsService.TRUSTED_WEB_ACTIVITY_CATEGORY);
                mode = Math.min(mode, twa ? TRUSTED_WEB_ACTIVITY : CUSTOM_TAB);
            }
            if (picked.provider == null || mode < picked.launchMode) {
                picked = new Action(mode, packageName);
            }
        }
        return picked;
    }
}
