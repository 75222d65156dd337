package de.brisaren.mobile.app.risk_ident

import de.brisaren.mobile.app.Dart
import de.brisaren.mobile.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RiskIdentPluginTest {
    private val channel = "de.brisaren.mobile.app.risk_ident"
    private val args = mapOf("token" to "t-1", "location" to "checkout", "snippedId" to "s-1")
    private val engine by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine }

    @Test
    fun executeAnswersTrue() {
        assertEquals(listOf(true), Dart(engine.dartExecutor).call(channel, "execute", args))
    }

    @Test
    fun firstMissingArgumentIsReported() {
        val dart = Dart(engine.dartExecutor)
        // Both token and snippedId are removed, yet the message names only token, so a single key
        // is reported and token is checked first.
        val noToken = args - "token" - "snippedId"
        assertEquals(listOf("MISSING_ARG", "Missing 'token' argument", noToken), dart.call(channel, "execute", noToken))
        // With token back, the missing snippedId is the key reported.
        assertEquals("Missing 'snippedId' argument", (dart.call(channel, "execute", args - "snippedId") as List<*>)[1])
    }

    @Test
    fun missingActivityIsReported() {
        engine.detachFromActivity()
        assertEquals("MISSING_ACTIVITY", (Dart(engine.dartExecutor).call(channel, "execute", args) as List<*>)[0])
    }

    @Test
    fun unknownMethodIsNotImplemented() {
        assertNull(Dart(engine.dartExecutor).call(channel, "other"))
    }
}
