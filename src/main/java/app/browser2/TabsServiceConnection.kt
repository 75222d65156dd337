/*
 * Binds to the Custom Tabs service of one browser package and keeps a session once it connects.
 * bind() sets the bound flag and activity. The service callbacks later warm up the browser and
 * then create or clear the session.
 */
package app.browser2

import android.app.Activity
import android.content.ComponentName
import android.os.RemoteException
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

class TabsServiceConnection(val packageName: String) : CustomTabsServiceConnection() {
    var boundActivity: Activity? = null
    var client: CustomTabsSession? = null
    var bound = false

    /**
     * Returns true at once if already bound. Otherwise it returns whether the bind request was
     * accepted, and a SecurityException counts as failure; client stays null until
     * onCustomTabsServiceConnected runs.
     */
    fun bind(context: Activity): Boolean {
        if (bound) {
            return true
        }
        return try {
            // Hands over the application context and binds with BIND_AUTO_CREATE | BIND_WAIVE_PRIORITY.
            val success = CustomTabsClient.bindCustomTabsService(context, packageName, this)

            if (success) {
                boundActivity = context
            }
            bound = success
            bound
        } catch (e: SecurityException) {
            bound = false
            bound
        }
    }

    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        try {
            client.warmup(0)
        } catch (_: RemoteException) {
            // no-op
        }
        val packageName = name.packageName
        this.client = client.newSession(null)
    }

    /**
     * Resetting bound lets a later bind() call request a new binding.
     */
    override fun onServiceDisconnected(name: ComponentName) {
        client = null
        bound = false
    }
}
