/*
 * Records PasskeyAvailability in the superclass signature, where erasure leaves it intact.
 */
package app.di

import types.TypeReference
import passkey.PasskeyAvailability

class ServiceTypeToken15 : TypeReference<PasskeyAvailability>()
