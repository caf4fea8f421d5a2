/*
 * Type key capturing FleetsViewModel for binding lookup by type.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.features.profile.fleets.FleetsViewModel

class FleetsTypeToken : TypeReference<FleetsViewModel>()
