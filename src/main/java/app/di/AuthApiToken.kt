/*
 * AuthApiToken subclasses TypeReference with AuthApi as its type argument and has no body.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.AuthApi
import app.tcp.core.SocketReader
import gh.TypeReference

class AuthApiToken : TypeReference<AuthApi>()
