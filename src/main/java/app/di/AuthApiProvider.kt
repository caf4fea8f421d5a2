/*
 * Subclasses TypeReference with AuthApi, keeping that type argument in the superclass signature.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.AuthApi
import gh.TypeReference

class AuthApiProvider : TypeReference<AuthApi>()
