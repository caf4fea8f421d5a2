/*
 * Subclasses o_2, fixing its type argument to AuthRepository.
 */
package app.di

import session.AuthRepository
import gh.o_2

class MainAuthRepositoryKey : o_2<AuthRepository>()
