/*
 * Phone mask pattern with its digit count; Default has nine slots.
 */
package phone2

sealed class PhoneMask(
    val phoneNumberMask: String,
    val phoneNumberLength: Int
) {

    data object Default : PhoneMask("00 000 00 00", 9)
}
