package app.courier.di

import firebase.FirebaseCase
import org.kodein.type.TypeReference

/**
 * Captures FirebaseCase for BindingM2's firebaseCase argument.
 */
class TypeTokenM2A : TypeReference<FirebaseCase>()
