/*
 * Captures FirebaseCase in the superclass signature, which erasure would otherwise drop.
 */
package app.di

import firebase.FirebaseCase
import types.TypeReference

class ServiceTypeToken10 : TypeReference<FirebaseCase>()
