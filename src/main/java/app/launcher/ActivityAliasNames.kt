/*
 * Maps a country to a launcher alias name: Ukraine gets its own alias, and any other country gets
 * the splash activity class.
 */
package app.launcher

import app.country.Country
import ua.com.evrivel.uklondriver.features.splash.SplashActivity

object ActivityAliasNames {
    fun getAliasName(country: Country): String {
        return if (country == Country.Ukraine) "ua.com.evrivel.uklondriver.Ukraine" else SplashActivity::class.java.name
    }
}
