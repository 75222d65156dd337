// Stand-in (stubs/) for the consent SDK's kinds of user interaction on a layer.
package com.usercentrics.sdk

enum class UsercentricsUserInteraction { ACCEPT_ALL, DENY_ALL, GRANULAR, NO_INTERACTION }
