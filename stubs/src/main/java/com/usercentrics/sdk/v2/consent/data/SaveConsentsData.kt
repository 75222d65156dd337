// Stand-in (stubs/) for the consent SDK's consents to save; the tree only hands it on.
package com.usercentrics.sdk.v2.consent.data

class SaveConsentsData
