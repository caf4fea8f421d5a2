/*
 * Identity mapping for Int: every input, zero or negative included, comes back as itself.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.ether

private object IntIdentityFourth : (Int) -> Int { override fun invoke(value: Int): Int = value }
