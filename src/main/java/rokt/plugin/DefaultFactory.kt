package rokt.plugin

import W.S_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Initial holder of the custom state map and the effect sent on close. */
internal object DefaultFactory {
    /**
     * Each call builds a new empty map; holders never share one.
     */
    val emptyMap: () -> MutableState<MutableMap<String, Int>> = { mutableStateOf(mutableMapOf(), S_2.f) }
    val noOp: () -> LinkSelection = { CloseSelected }
}
