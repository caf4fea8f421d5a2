/*
 * Subclassing TypeReference records FirebaseFeatureChecker in this class's generic superclass
 * signature.
 */
package app.di

import app.usecase2.FirebaseFeatureChecker
import gh.TypeReference

class BindingToken072 : TypeReference<FirebaseFeatureChecker>()
