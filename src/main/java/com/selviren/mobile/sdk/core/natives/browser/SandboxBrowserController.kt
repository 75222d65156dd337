package com.selviren.mobile.sdk.core.natives.browser

import com.selviren.mobile.sdk.core.di.SdkComponent

/** Opens the component's pages in a sandboxed browser. */
class SandboxBrowserController(override var parentComponent: SdkComponent?) : SdkComponent
