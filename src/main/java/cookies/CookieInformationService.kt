package cookies

/** The service that reads the cookie information of the consent services. */
interface CookieInformationService
