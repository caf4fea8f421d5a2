/*
 * Countries the app distinguishes: a default and Ukraine.
 */
package app.country

enum class Country {
    Default, Ukraine
}
