/*
 * Starts MainActivity under a de-rDE resource qualifier, switches its configuration to a list of
 * two locales, and reads the setLocale calls the app sent on flutter/localization. Each call
 * flattens its locales into groups of four strings: language, country, script and variant. Parts a
 * locale lacks become empty strings.
 */
package app.locale

import android.content.Intent
import android.content.res.Configuration
import android.os.LocaleList
import de.brisaren.mobile.app.Dart
import de.brisaren.mobile.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LocaleManagerTest {
    private val channel = "flutter/localization"

    @Test
    @Config(qualifiers = "de-rDE")
    fun localesAreSentAtStartAndOnConfigurationChange() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val dart = Dart(controller.get().flutterEngine.dartExecutor)

        val config = Configuration(controller.get().resources.configuration)
        // zh-Hant-TW supplies a script but no variant and sr_RS_POSIX a variant but no script, so
        // the second call carries eight strings with blanks in different places.
        config.setLocales(LocaleList(Locale.forLanguageTag("zh-Hant-TW"), Locale("sr", "RS", "POSIX")))
        controller.configurationChange(config)

        val calls = dart.calls(channel)
        assertEquals(listOf("setLocale", "setLocale"), calls.map { it.method })
        assertEquals(listOf("de", "DE", "", ""), calls[0].arguments)
        assertEquals(listOf("zh", "TW", "Hant", "", "sr", "RS", "", "POSIX"), calls[1].arguments)
    }
}
