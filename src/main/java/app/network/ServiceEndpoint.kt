package app.network

/** The messaging server's address that the kit's repository is set up with. */
class ServiceEndpoint(val baseUrl: String)
