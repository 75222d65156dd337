/*
 * Holds a raw token string; data-class equality compares only that string.
 */
package app.message

import auth.AppHelpers

data class Jwt(val value: String) : AppHelpers()
