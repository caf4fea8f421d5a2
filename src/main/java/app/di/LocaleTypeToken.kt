/*
 * Type key capturing AuthRepository for binding lookup by type.
 */
package app.di

import gh.TypeReference
import session.AuthRepository

class LocaleTypeToken : TypeReference<AuthRepository>()
