/*
 * Records FirebaseCase for the firebaseCase lookup in BindingM2, read via superType.
 */
package app.courier.di

import firebase.FirebaseCase
import gh.TypeReference

class TypeTokenM2A : TypeReference<FirebaseCase>()
