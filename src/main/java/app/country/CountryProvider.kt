/*
 * Contract for setting the country and reading its availability and component.
 */
package app.country

import android.content.ComponentName

interface CountryProvider {

    fun setCountry(country: Country)

    fun isAvailable(): Boolean

    fun getComponent(): ComponentName

}
