/*
 * Holds the error code and message that Gson reads from the error_code and error_message JSON keys
 * of a network error response. Only the message is exposed, while equality, hashing and the text
 * form use both fields.
 */
package com.selviren.mobile.sdk.core.io.common

import com.google.gson.annotations.SerializedName

/**
 * Generic network error response containing an error code and message.
 */
internal class NetworkErrorResponse {

    @SerializedName("error_code")
    private var errorCode: String? = null

    @SerializedName("error_message")
    private var errorMessage: String? = null

    /**
     * The error message, can be null
     */
    fun getErrorMessage(): String? {
        return errorMessage
    }

    @Suppress("ComplexMethod")
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkErrorResponse) return false

        if (errorCode != other.errorCode) return false
        if (errorMessage != other.errorMessage) return false

        return true
    }

    /**
     * Combines the two fields with a multiplier of 31 and treats null as 0, so any two responses
     * that equals accepts share a hash.
     */
    final override fun hashCode(): Int {
        var result = errorCode?.hashCode() ?: 0
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        return result
    }

    final override fun toString(): String {
        return "NetworkErrorResponse(errorCode=$errorCode, errorMessage=$errorMessage)"
    }
}
