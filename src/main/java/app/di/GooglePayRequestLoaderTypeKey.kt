/*
 * Subclasses o_2, fixing its type argument to GooglePayRequestLoader.
 */
package app.di

import app.payment3.GooglePayRequestLoader
import gh.o_2

class GooglePayRequestLoaderTypeKey : o_2<GooglePayRequestLoader>()
