// Stand-in (stubs/): written from the app's callers.
package com.google.android.datatransport.runtime.backends

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** Stand-in (stubs/): the service whose manifest meta-data lists the transport backends; it binds nothing. */
class TransportBackendDiscovery : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
