/*
 * AcceptOrderApiToken subclasses TypeReference with AcceptOrderApi as its type argument and has no
 * body.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.data.remote.api.AcceptOrderApi

class AcceptOrderApiToken : TypeReference<AcceptOrderApi>()
