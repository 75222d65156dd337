package app.auth

import app.message.Jwt
import app.message.User

/** The Authorization value of the user's requests: its JWT as a bearer token. */
fun User.authHeader(): String = when (val credentials = credentials) {
    is Jwt -> "Bearer ${credentials.value}"
    else -> ""
}
