/*
 * Creates services that need no other dependencies, picked by index: a consent state cache, class
 * locator, event bus, JSON codec, API config, or the coroutine Default and Main dispatchers. The
 * seven shared companion instances cover indexes 0 to 6, and index 6, like any unmatched index,
 * gives an ApiConfig.
 */
package app.di

import consent.ConsentStateCache
import events.EventBus
import json.JsonCodec

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.Dispatchers

import locator.ClassLocator

class SingletonFactory(arity: Int, val index: Int) : Lambda<Any?>(arity), () -> Any? {
    companion object {
        val firstFactory: SingletonFactory = SingletonFactory(0, 0)
        val secondFactory: SingletonFactory = SingletonFactory(0, 1)
        val thirdFactory: SingletonFactory = SingletonFactory(0, 2)
        val fourthFactory: SingletonFactory = SingletonFactory(0, 3)
        val fifthFactory: SingletonFactory = SingletonFactory(0, 4)
        val sixthFactory: SingletonFactory = SingletonFactory(0, 5)
        val seventhFactory: SingletonFactory = SingletonFactory(0, 6)
    }

    override fun invoke(): Any? {
        val service = when (index) {
            0 -> ConsentStateCache();
            1 -> ClassLocator();
            // The dispatcher cases return the library's shared dispatcher objects, while the other
            // cases construct a new instance on each call.
            2 -> Dispatchers.Default;
            3 -> EventBus();
            4 -> JsonCodec();
            5 -> Dispatchers.Main;
            else -> ApiConfig()
        }
        return service;
    }
}
