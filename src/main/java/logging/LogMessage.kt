/*
 * Holds log warning texts as lambdas so each string is built only when invoked; the two attribute
 * messages return the same text.
 */
package logging

val LOGGER_NOT_INITIALIZED: () -> String = { "You're trying to create a Logger instance, but the SDK was not yet initialized. This Logger will not be able to send any messages. Please initialize the Datadog SDK first before creating a new Logger instance." }
val ATTRIBUTES_DISABLED: () -> String = { "You're trying to add attributes to logs, but the feature is not enabled. Please enable it first." }
val ATTRIBUTES_DISABLED_FALLBACK: () -> String = { "You're trying to add attributes to logs, but the feature is not enabled. Please enable it first." }
