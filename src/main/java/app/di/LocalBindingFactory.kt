/*
 * Produces a GetSupportedPhoneCountriesUseCase from a j by fetching two constructor arguments
 * through provider.c().d. The GetSupportedCountriesCodeUseCase comes first and the
 * PhoneNumberFormatter second.
 */
package app.di

import app.usecase.country.GetSupportedPhoneCountriesUseCase
import app.usecase2.GetSupportedCountriesCodeUseCase
import eh.j
import gh.d_2
import gh.r_2
import phone2.PhoneNumberFormatter

public class LocalBindingFactory : (j) -> GetSupportedPhoneCountriesUseCase {
  public override fun invoke(provider: j): GetSupportedPhoneCountriesUseCase =
      GetSupportedPhoneCountriesUseCase(provider.c().d<GetSupportedCountriesCodeUseCase>(d_2(r_2.d(GetSupportedCountriesCodeUseCaseToken().a()),
      GetSupportedCountriesCodeUseCase::class.java), null), provider.c().d<PhoneNumberFormatter>(d_2(r_2.d(PhoneNumberFormatterToken().a()),
      PhoneNumberFormatter::class.java), null))
}
