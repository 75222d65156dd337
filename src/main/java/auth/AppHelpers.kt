package auth

/**
 * The credentials that a user is authenticated with: a JWT, a session token or the default
 * (DefaultStateObject).
 */
abstract class AppHelpers
