/*
 * Aliases NavigationActivity, keeping its type parameters V and N unchanged and adding no
 * behaviour.
 */
package ua.com.evrivel.uklondriver.features.login

typealias BaseLoginActivity<V, N> = app.navigation3.NavigationActivity<V, N>
