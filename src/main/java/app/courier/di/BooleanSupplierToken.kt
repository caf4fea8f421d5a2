/*
 * Captures BooleanSupplier as a type argument; CourierModule2 resolves TcpSession's supplier
 * through it.
 */
package app.courier.di

import app.platform.BooleanSupplier
import types.TypeReference

internal class BooleanSupplierToken : TypeReference<BooleanSupplier>()
