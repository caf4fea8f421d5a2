/*
 * Each region carries a region code and a dial code, but only the region code is exposed.
 */
package app.phone2

enum class Region(private val regionCode: String, private val dialCode: String) {
    UA("UA", "+380"),
    AZ("AZ", "+994"),
    UZ("UZ", "+998");
    
    fun getRegionCode(): String = regionCode

    companion object
}
