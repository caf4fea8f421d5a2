/*
 * Subclasses o_2 with PhoneNumberFormatter as the type argument, adding no members.
 */
package app.courier.di

import gh.o_2
import phone2.PhoneNumberFormatter

class PresentersTypeToken : o_2<PhoneNumberFormatter>()
