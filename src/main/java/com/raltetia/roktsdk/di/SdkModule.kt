package com.raltetia.roktsdk.di

import com.raltetia.roktsdk.ApplicationStateRepository
import com.raltetia.roktsdk.ExecuteStateBag
import com.raltetia.roktsdk.Rokt

/** What the placement's component provides from the execute it runs for. */
internal class SdkModule {
    companion object {
        /** The state bag that execute registered under [executeId], if any. */
        fun provideExecuteStateBag(applicationStateRepository: ApplicationStateRepository, executeId: String): ExecuteStateBag? =
            applicationStateRepository.getExecuteStateBag(executeId)

        fun provideRoktEventCallback(placementStateBag: ExecuteStateBag): Rokt.RoktEventCallback? =
            placementStateBag.roktEventCallback
    }
}
