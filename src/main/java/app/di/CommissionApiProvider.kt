/*
 * Captures CommissionApi through a TypeReference subclass that is visible only within this module.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.CommissionApi
import gh.TypeReference

internal class CommissionApiProvider : TypeReference<CommissionApi>()
