// Stand-in (stubs/) for the consent SDK's initialisation options; the tree reads none of them.
package com.usercentrics.sdk

class UsercentricsOptions
