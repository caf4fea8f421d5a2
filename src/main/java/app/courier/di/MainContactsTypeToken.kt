/*
 * An empty subclass of o_2, with GetCourierContactsUseCase as its type argument.
 */
package app.courier.di

import app.courier.contacts.GetCourierContactsUseCase
import gh.o_2

class MainContactsTypeToken : o_2<GetCourierContactsUseCase>()
