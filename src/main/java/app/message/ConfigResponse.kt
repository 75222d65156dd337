package app.message

/** The messaging kit's configuration response; an error text where the server refused it. */
class ConfigResponse(val errorText: String?)
