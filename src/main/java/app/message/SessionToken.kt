/*
 * Holds a session token string; data-class equality compares only that string.
 */
package app.message

import auth.AppHelpers

data class SessionToken(val value: String) : AppHelpers()
