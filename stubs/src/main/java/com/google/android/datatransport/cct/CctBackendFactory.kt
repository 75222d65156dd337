// Stand-in (stubs/): written from the app's callers.
package com.google.android.datatransport.cct

/** Stand-in (stubs/): a transport backend factory, made by name from the backends the manifest lists. */
open class CctBackendFactory
