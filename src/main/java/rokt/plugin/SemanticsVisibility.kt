package rokt.plugin

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Sets a boolean semantics property of the receiver to true. */
internal object SemanticsVisibility {
    /**
     * One shared lambda; applying it always sets the property to true.
     */
    val instance: SemanticsPropertyReceiver.() -> Unit = {
        SemanticsProperties.l.a(this, true)
    }
}
