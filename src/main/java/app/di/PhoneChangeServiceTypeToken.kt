/*
 * Subclassing with a concrete PhoneChangeService stores that argument in the generic superclass
 * signature.
 */
package app.di

import gh.o_2
import phone.PhoneChangeService

class PhoneChangeServiceTypeToken : o_2<PhoneChangeService>()
