/*
 * Subclassing with a concrete PasskeyRepository stores that argument in the generic superclass
 * signature.
 */
package app.di

import app.platform.PasskeyRepository
import gh.o_2

class PasskeyRepositoryTypeToken : o_2<PasskeyRepository>()
