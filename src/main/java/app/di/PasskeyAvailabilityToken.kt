/*
 * Empty o_2 subclass with PasskeyAvailability as its type argument and no members.
 */
package app.di

import gh.o_2
import passkey.PasskeyAvailability

class PasskeyAvailabilityToken : o_2<PasskeyAvailability>()
