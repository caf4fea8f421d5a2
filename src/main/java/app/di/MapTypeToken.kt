/*
 * Type key capturing FirebaseCase for binding lookup by type.
 */
package app.di

import firebase.FirebaseCase
import app.auth.passkey.PasskeyAuthUseCase
import gh.TypeReference

class MapTypeToken : TypeReference<FirebaseCase>()
