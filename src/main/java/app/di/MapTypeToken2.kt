/*
 * Holds PasskeyAvailability as a superclass type argument so erasure cannot drop it.
 */
package app.di

import app.di.types.TypeReference
import passkey.PasskeyAvailability

class MapTypeToken2 : TypeReference<PasskeyAvailability>()
