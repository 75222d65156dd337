package auth

/**
 * The credentials that a user is authenticated with: a JWT or a session token.
 */
abstract class AppHelpers
