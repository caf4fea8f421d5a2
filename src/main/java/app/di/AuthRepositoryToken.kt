/*
 * AuthRepositoryToken subclasses o_2 with AuthRepository as its type argument and has no body.
 */
package app.di

import gh.o_2
import session.AuthRepository

class AuthRepositoryToken : o_2<AuthRepository>()
