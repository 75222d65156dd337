/*
 * Checks the device-risk method channel on the Flutter engine of a main activity that Robolectric
 * sets up. A fingerprint call is expected to answer a one-element list holding a non-empty string.
 * Once the engine is detached from its activity, calls are expected to fail with the code NULL.
 * While attached, an unknown method gets a null reply.
 */
package de.brisaren.mobile.app.iovation_device_risk

import de.brisaren.mobile.app.Dart
import de.brisaren.mobile.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IovationDeviceRiskPluginTest {
    private val channel = "de.brisaren.mobile.app.iovation_device_risk"
    private val engine by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine }

    @Test
    fun fingerprintIsAnswered() {
        val reply = Dart(engine.dartExecutor).call(channel, "getFingerprint") as List<*>
        assertTrue((reply.single() as String).isNotEmpty())
    }

    @Test
    fun everyMethodFailsWithoutActivity() {
        engine.detachFromActivity()
        val dart = Dart(engine.dartExecutor)
        for (method in listOf("getFingerprint", "other")) {
            // The NULL error is expected even for "other", which gets a null reply while an
            // activity is attached.
            assertEquals("NULL", (dart.call(channel, method) as List<*>)[0])
        }
    }

    @Test
    fun unknownMethodIsNotImplemented() {
        assertNull(Dart(engine.dartExecutor).call(channel, "other"))
    }
}
