/*
 * Carries PhoneNumberFormatter, matching the type argument of TypeTokenKe.
 */
package app.di

import gh.o_2
import phone2.PhoneNumberFormatter

class TypeTokenL6 : o_2<PhoneNumberFormatter>()
