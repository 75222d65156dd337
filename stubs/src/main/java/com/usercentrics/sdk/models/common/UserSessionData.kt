// Stand-in (stubs/) for the consent SDK's user session, as the app encodes it to restore it later.
package com.usercentrics.sdk.models.common

import devicestorage.StorageConsent
import kotlinx.serialization.Serializable

@Serializable
class UserSessionData(
    val consents: List<StorageConsent>,
    val controllerId: String,
    val language: String,
    val tcf: UserSessionDataTCF?,
    val ccpa: UserSessionDataCCPA?,
)

@Serializable
class UserSessionDataTCF(val vendorsDisclosed: List<Int>, val tcString: String, val acString: String)

@Serializable
class UserSessionDataCCPA(val uspString: String, val timestampInMillis: Long)
