// Stand-in (stubs/): written from the app's callers.
package helpers

import extractor.TrackOutput
import media.FormatBuilder

/** Stand-in (stubs/): gives a track the format built. */
object EncoderHelper {
    @JvmStatic
    fun applyFormat(builder: FormatBuilder, output: TrackOutput) {
        output.format(builder.build())
    }
}
