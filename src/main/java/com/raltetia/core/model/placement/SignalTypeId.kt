package com.raltetia.core.model.placement

/**
 * The event type a response's signal is sent as, numbered as the view model's other events are
 * (the server's event-type list counted from 1: impression 1, dismissal 8, attributes 10).
 */
val SignalType.signalTypeId: Int
    get() = when (this) {
        SignalType.SignalGatedResponse -> 6
        SignalType.SignalResponse -> 7
    }
