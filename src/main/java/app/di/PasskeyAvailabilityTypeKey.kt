/*
 * Extends o_2 with PasskeyAvailability, like OrTypeToken15 but a separate class.
 */
package app.di

import passkey.PasskeyAvailability
import gh.o_2

class PasskeyAvailabilityTypeKey : o_2<PasskeyAvailability>()
