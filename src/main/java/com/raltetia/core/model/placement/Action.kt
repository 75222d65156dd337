package com.raltetia.core.model.placement

/**
 * What a response does: open its URL, or only record the choice.
 */
enum class Action { Url, CaptureOnly }
