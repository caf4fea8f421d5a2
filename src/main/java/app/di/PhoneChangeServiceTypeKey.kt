/*
 * Empty o_2 subclass whose type argument is PhoneChangeService.
 */
package app.di

import phone.PhoneChangeService
import gh.o_2

class PhoneChangeServiceTypeKey : o_2<PhoneChangeService>()
