/*
 * Subclasses o_2 so that PhoneNumberFormatter stays recorded in its generic superclass signature.
 */
package app.di

import gh.o_2
import phone2.PhoneNumberFormatter

class RmATypeToken : o_2<PhoneNumberFormatter>()
