package com.selviren.mobile.sdk.core.natives.apifeatures

import com.selviren.mobile.sdk.core.di.SdkComponent

/** Tells which native features the component supports. */
class ApiFeaturesManager(override var parentComponent: SdkComponent?) : SdkComponent
