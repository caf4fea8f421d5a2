/*
 * Fixes o_2's type argument to DeviceInfoProvider, which is kept in the superclass signature.
 */
package app.courier.di

import app.platform.DeviceInfoProvider
import gh.o_2

class PaymentUndenaryTypeToken : o_2<DeviceInfoProvider>()
