/*
 * KarmaApiToken subclasses TypeReference with KarmaApi as its type argument and has no body.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.data.remote.api.KarmaApi

class KarmaApiToken : TypeReference<KarmaApi>()
