/*
 * Captures IdleApi as the fixed type argument of a TypeReference subclass.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.IdleApi
import gh.TypeReference

class IdleApiProvider : TypeReference<IdleApi>()
