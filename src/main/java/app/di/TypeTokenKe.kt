/*
 * Carries PhoneNumberFormatter, the same type argument as TypeTokenL6.
 */
package app.di

import gh.o_2
import phone2.PhoneNumberFormatter

class TypeTokenKe : o_2<PhoneNumberFormatter>()
