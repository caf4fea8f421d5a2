/*
 * Empty subclass of o_2 over the data.remote.api BonusesApi type.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.BonusesApi
import gh.o_2

class BonusesApiTypeToken : o_2<BonusesApi>()
