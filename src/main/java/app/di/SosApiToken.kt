/*
 * SosApiToken subclasses TypeReference with SosApi as its type argument and has no body.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.data.remote.api.SosApi

class SosApiToken : TypeReference<SosApi>()
