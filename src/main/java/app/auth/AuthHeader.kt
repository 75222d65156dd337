package app.auth

import app.message.Jwt
import app.message.SessionToken
import app.message.User
import java.util.Base64

/** The Authorization value of the user's requests: its JWT as a bearer token, or its session token. */
fun User.authHeader(): String = when (val credentials = credentials) {
    is Jwt -> "Bearer ${credentials.value}"
    is SessionToken -> "Basic " + Base64.getEncoder().encodeToString("$id:${credentials.value}".toByteArray())
    else -> ""
}
