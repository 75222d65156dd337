package config

/** Which of the consent servers the SDK asks: the default API or the EU configuration server. */
enum class NetworkMode { DEFAULT, EU }
