/*
 * An empty subclass of o_2, with GetMiriDorInfoUseCase as its type argument.
 */
package app.courier.di

import app.courier.contacts.GetMiriDorInfoUseCase
import gh.o_2

class MainDispatcherInfoTypeToken : o_2<GetMiriDorInfoUseCase>()
