/*
 * Empty subclass of o_2 carrying only the PasskeyAvailability type argument.
 */
package app.di

import gh.o_2
import passkey.PasskeyAvailability

class RatingType : o_2<PasskeyAvailability>()
