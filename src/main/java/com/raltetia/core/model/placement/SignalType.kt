package com.raltetia.core.model.placement

/**
 * The signal a response sends.
 */
enum class SignalType { SignalResponse, SignalGatedResponse }
