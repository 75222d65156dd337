package com.raltetia.roktsdk.di

import javax.inject.Qualifier

/** The listeners registered before init, handed to the application component. */
@Qualifier
annotation class RoktEventListenerMap
