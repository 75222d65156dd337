package logging

/** The monitoring SDK's internal logger, which the log writer and the feature files hold. */
interface InternalContext
