/*
 * Captures ChangeTaxIdentificationNumberViewModel, exactly as TaxIdentificationTypeToken does, so
 * both select one binding.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.features.profile.account.taxidentification.ChangeTaxIdentificationNumberViewModel

class TaxIdentificationTypeToken2 : TypeReference<ChangeTaxIdentificationNumberViewModel>()
