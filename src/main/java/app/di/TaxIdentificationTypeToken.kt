/*
 * Type key for ChangeTaxIdentificationNumberViewModel, the type TaxIdentificationFactory returns.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.features.profile.account.taxidentification.ChangeTaxIdentificationNumberViewModel

class TaxIdentificationTypeToken : TypeReference<ChangeTaxIdentificationNumberViewModel>()
