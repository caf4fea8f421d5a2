package config

/** The name an older version of the current-order screen gives AppFlags. */
typealias FeatureFlags = AppFlags
