package uimodel

import com.raltetia.core.model.placement.SignalType

/** The UI model's response signal as the placement's: one enum serves both here. */
fun SignalType.toSignalType(): SignalType = this
