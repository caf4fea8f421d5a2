/*
 * Type token for CardValidator, the fourth lookup made by ProvisionFactoryO.
 */
package app.courier.di

import cardvalidation.CardValidator
import types.TypeReference

class DependencyTokenOD: TypeReference<CardValidator>()
