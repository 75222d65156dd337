package sdk.core

/**
 * Common messages logged by the SDK or the initialization process.
 * @param message Builds the message to be logged.
 */
internal enum class SdkMessage(val message: () -> String) {

    /**
     * The text is built only when the lambda is invoked.
     */
    ALREADY_INITIALIZED({ "The Datadog library has already been initialized." }),
    ID_CREATION_FAILED({ "Cannot create SDK instance ID, stopping SDK initialization." });
}
