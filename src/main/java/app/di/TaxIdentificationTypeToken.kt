package app.di

import org.kodein.type.TypeReference
import ua.com.evrivel.uklondriver.features.profile.account.taxidentification.ChangeTaxIdentificationNumberViewModel

/**
 * Type key for ChangeTaxIdentificationNumberViewModel, read back through superType when resolving.
 */
class TaxIdentificationTypeToken : TypeReference<ChangeTaxIdentificationNumberViewModel>()
