/*
 * Fixes o_2's type argument to HasUnreadMessagesUseCase, which stays readable past erasure.
 */
package app.courier.di

import app.courier.messages2.HasUnreadMessagesUseCase
import gh.o_2

class PaymentTypeTokenF0 : o_2<HasUnreadMessagesUseCase>()
