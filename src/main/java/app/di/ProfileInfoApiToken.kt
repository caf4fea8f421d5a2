/*
 * ProfileInfoApiToken subclasses TypeReference with ProfileInfoApi as its type argument and has no
 * body.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.data.remote.api.ProfileInfoApi

class ProfileInfoApiToken : TypeReference<ProfileInfoApi>()
