/*
 * Subclasses TypeReference with ErrorMapper as its type argument and declares no members.
 */
package app.di

import app.error.ErrorMapper
import gh.TypeReference

class AuthRepositoryToken : TypeReference<ErrorMapper>()
