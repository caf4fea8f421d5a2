/*
 * Subclassing keeps DriverApi.AccountDeletionApi in the o_2 superclass signature despite erasure.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class OrderBindingKeyFour : o_2<DriverApi.AccountDeletionApi>()
