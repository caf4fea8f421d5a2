/*
 * Empty subclass of o_2 whose type argument is UnsubscribePushUseCase.
 */
package app.di

import push.UnsubscribePushUseCase
import gh.o_2

class AddressTypeToken : o_2<UnsubscribePushUseCase>()
