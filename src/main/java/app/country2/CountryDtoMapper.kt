package app.country2

import geo.Country
import geo.RegionCurrency
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCountryCountryDto

/** Maps the countries list of the server to [Country]; a city without an id is left out. */
object CountryDtoMapper {

    fun map(countries: List<EvrivelDriverGatewayDtoCountryCountryDto>): List<Country> = countries.map { country ->
        Country(
            code = country.code.orEmpty(),
            entries = country.cities.orEmpty().mapNotNull { city ->
                val id = city.id ?: return@mapNotNull null
                Country.City(
                    id = id,
                    name = city.name.orEmpty(),
                    cityCode = city.code.orEmpty(),
                    currency = city.currency?.let { RegionCurrency.Label(it.code.orEmpty(), it.symbol.orEmpty(), it.code.orEmpty()) },
                )
            },
        )
    }
}
