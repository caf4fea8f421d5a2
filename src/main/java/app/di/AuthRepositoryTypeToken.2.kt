/*
 * Bodyless o_2 subclass whose declared type argument is session.AuthRepository.
 */
package app.di

import gh.o_2
import session.AuthRepository

class AuthRepositoryTypeToken : o_2<AuthRepository>()
