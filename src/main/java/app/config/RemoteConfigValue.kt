package app.config

/** The default of a remote config key whose value is a JSON document: none, so it reads as empty. */
object RemoteConfigValue
