/*
 * Empty o_2 subclass over the fully qualified DeferredOrderRefuser type.
 */
package app.di

import gh.o_2

class PaymentPolicyType : o_2<app.order.usecase.DeferredOrderRefuser>()
