// Stand-in (stubs/) for the consent SDK's custom server domains, with their minified member names.
package com.usercentrics.sdk

/** Custom domains of the SDK's servers, b the settings server's; all blank keeps the defaults. */
class UsercentricsDomains(@JvmField val a: String, @JvmField val b: String, @JvmField val c: String, @JvmField val d: String, @JvmField val e: String) {
    fun a(): Boolean = listOf(a, b, c, d, e).any { it.isNotBlank() }
}
