/*
 * Records the refill use case type in the superclass signature, surviving erasure.
 */
package app.di

import app.payment3.RefillPashaPayM10UseCase
import types.TypeReference

class ServiceTypeToken71 : TypeReference<RefillPashaPayM10UseCase>()
