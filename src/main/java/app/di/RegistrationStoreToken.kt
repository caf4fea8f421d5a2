/*
 * Empty o_2 subclass with RegistrationStore as its type argument.
 */
package app.di

import app.registration.RegistrationStore
import gh.o_2

class RegistrationStoreToken : o_2<RegistrationStore>()
