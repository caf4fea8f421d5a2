package geo

/** A country the service works in, with its cities. */
data class Country(val code: String, val entries: List<City>) {
    data class City(val id: Int, val name: String)
}
