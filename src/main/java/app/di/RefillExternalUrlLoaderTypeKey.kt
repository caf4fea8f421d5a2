/*
 * Subclasses o_2 over RefillExternalUrlLoader, declaring no members.
 */
package app.di

import app.payment3.RefillExternalUrlLoader
import gh.o_2

class RefillExternalUrlLoaderTypeKey : o_2<RefillExternalUrlLoader>()
