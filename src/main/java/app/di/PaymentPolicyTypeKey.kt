/*
 * Subclasses o_2 with DeferredOrderRefuser as its type argument, adding nothing.
 */
package app.di

import app.order.usecase.DeferredOrderRefuser
import gh.o_2

internal class PaymentPolicyTypeKey : o_2<DeferredOrderRefuser>()
