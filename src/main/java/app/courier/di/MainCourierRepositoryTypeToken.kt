/*
 * An empty subclass of o_2, with AuthRepository as its type argument.
 */
package app.courier.di

import session.AuthRepository
import gh.o_2

class MainCourierRepositoryTypeToken : o_2<AuthRepository>()
