/*
 * Empty o_2 subclass whose type argument is the fully qualified PaymentSystemChecker.
 */
package app.di

import gh.o_2

class PaymentSystemCheckerType : o_2<app.payment3.PaymentSystemChecker>()
