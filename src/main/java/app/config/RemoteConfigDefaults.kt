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
                // FirebaseCase reads this key's value in seconds; its in-app default is in milliseconds.
                else -> key.keyName to if (key == ConfigKey.ClearDeletedOrdersTimeout) value as Long / 1000 else value
            }
        }
        .toMap()
}
