/*
 * Contract for registration screens that set up their progress indicator and toolbar.
 */
package ua.com.evrivel.uklondriver.features.register

interface BaseRegistrationInterface {
    fun prepareProgressStatus()
    fun prepareToolbar()
}
