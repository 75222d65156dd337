/*
 * Bundles a cookie information service with a logger level for consent code.
 */
package app.consent

import cookies.CookieInformationService
import diagnostics.LoggerLevel
import logging.Logger2

class CookieConfig(val cookieInformationService: CookieInformationService, logger: Logger2, val loggerLevel: LoggerLevel)
