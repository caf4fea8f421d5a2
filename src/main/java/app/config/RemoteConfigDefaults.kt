package app.config

import app.domain.ExperimentVariant
import firebase.ConfigKey

/** The in-app defaults of the remote config keys, as Remote Config takes them (key name to value). */
object RemoteConfigDefaults {
    val DEFAULTS: Map<String, Any> = ConfigKey::class.java.declaredClasses
        .mapNotNull { it.getField("INSTANCE").get(null) as? ConfigKey<*> }
        .mapNotNull { key ->
            when (val value = key.defaultValue) {
                is ExperimentVariant -> key.keyName to value.label
                is RemoteConfigValue -> null
                else -> key.keyName to value
            }
        }
        .toMap()
}
