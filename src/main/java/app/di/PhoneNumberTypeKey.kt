/*
 * Subclasses o_2 with PhoneNumberViewModel, the type PhoneNumberProviderFactory constructs.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.login.phonenumber.PhoneNumberViewModel

internal class PhoneNumberTypeKey : o_2<PhoneNumberViewModel>()
