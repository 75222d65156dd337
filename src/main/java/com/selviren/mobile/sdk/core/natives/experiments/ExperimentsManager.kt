package com.selviren.mobile.sdk.core.natives.experiments

import com.selviren.mobile.sdk.core.di.SdkComponent

/** Provides the experiments that the component runs in. */
class ExperimentsManager(override var parentComponent: SdkComponent?) : SdkComponent
