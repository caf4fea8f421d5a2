/*
 * Declares an empty o_2 subclass bound to the PasskeyAvailability type argument.
 */
package app.di

import gh.o_2
import passkey.PasskeyAvailability

class PasskeyAvailabilityTypeReference : o_2<PasskeyAvailability>()
