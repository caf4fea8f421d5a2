/*
 * Internal type reference carrying GooglePayRequestLoader from the payment3 package.
 */
package app.di

import app.payment3.GooglePayRequestLoader
import gh.TypeReference

internal class GooglePayRequestLoaderTypeToken : TypeReference<GooglePayRequestLoader>()
