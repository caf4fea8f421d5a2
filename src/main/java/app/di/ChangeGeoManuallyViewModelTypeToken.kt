package app.di

import org.kodein.type.TypeReference
import ua.com.evrivel.uklondriver.features.geochange.ChangeGeoManuallyViewModel

/**
 * Captures ChangeGeoManuallyViewModel as the key for resolving its binding.
 */
class ChangeGeoManuallyViewModelTypeToken : TypeReference<ChangeGeoManuallyViewModel>()
