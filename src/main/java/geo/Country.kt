package geo

/** A country the service works in, with its cities. */
data class Country(val code: String, val entries: List<City>) {
    data class City(val id: Int, val name: String, val cityCode: String, val currency: RegionCurrency.Label?)
}

/** The currency used in a region (city), as the countries list gives it. */
data class RegionCurrency(val regionId: Int, val label: Label) {
    /** The countries list gives no currency name: name is the currency code. */
    data class Label(val code: String, val symbol: String, val name: String)
}
