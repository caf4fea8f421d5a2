/*
 * Subclasses TypeReference with BonusesApi so reflection can read the type argument.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.BonusesApi
import gh.TypeReference

class BonusesApiProvider : TypeReference<BonusesApi>()
