package com.selviren.mobile.sdk.core.natives.options

import com.selviren.mobile.sdk.core.Integration

/** Holds the options that the native integration passed. */
class OptionsController(val integration: Integration)
