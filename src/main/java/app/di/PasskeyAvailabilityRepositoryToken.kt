/*
 * Subclasses o_2 over PasskeyRepository with an empty body.
 */
package app.di

import app.platform.PasskeyRepository
import gh.o_2

class PasskeyAvailabilityRepositoryToken : o_2<PasskeyRepository>()
