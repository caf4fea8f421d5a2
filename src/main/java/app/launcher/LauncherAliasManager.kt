/*
 * Switches launcher activity aliases per country through the package manager. setCountry enables
 * the alias for the chosen country and disables the alias of each other country. Each name comes
 * from ActivityAliasNames, so all non-Ukraine countries share the splash activity's component.
 * isAvailable reports whether the Ukraine alias is currently enabled.
 */
package app.launcher

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import app.country.Country
import app.country.CountryProvider
import app.logging.Logger

class LauncherAliasManager(private val appContext: Context) : CountryProvider {

    private fun getComponentName(currentCountry: Country): ComponentName {
        Logger.logVerbose(" ActivityAlias component name: ${ActivityAliasNames.getAliasName(currentCountry)}")

        return ComponentName("ua.com.evrivel.uklondriver", ActivityAliasNames.getAliasName(currentCountry))
    }

    override fun setCountry(country: Country) {
        enableAlias(country)
        Country.entries.filter { it != country }.forEach { disableAlias(it) }
    }

    private fun setComponentEnabled(name: ComponentName, isEnabled: Boolean) {
        val state =
            if (isEnabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        appContext.packageManager.setComponentEnabledSetting(
            name,
            state,
            PackageManager.DONT_KILL_APP
        )
    }

    private fun enableAlias(country: Country) = setComponentEnabled(getComponentName(country), true)
    private fun disableAlias(country: Country) =
        setComponentEnabled(getComponentName(country), false)

    override fun getComponent(): ComponentName = getComponentName(Country.Ukraine)

    override fun isAvailable(): Boolean {
        val aliasState =
            appContext.packageManager.getComponentEnabledSetting(getComponent())
        // Default or disabled states both count as unavailable; only an explicit enable passes.
        return aliasState == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
    }
}
