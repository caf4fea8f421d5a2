package app.di

import app.usecase2.FirebaseFeatureChecker
import org.kodein.type.TypeReference

/**
 * Captures FirebaseFeatureChecker as a concrete type token for binding lookups.
 */
class BindingToken072 : TypeReference<FirebaseFeatureChecker>()
