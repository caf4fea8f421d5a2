/*
 * Type token for BooleanSupplier, the first container lookup in ProvisionFactoryO.
 */
package app.courier.di

import app.platform.BooleanSupplier
import types.TypeReference

class DependencyTokenOA: TypeReference<BooleanSupplier>()
