/*
 * Fixes GetCourierContactListUseCase, passed tenth, just before the payment system checker.
 */
package app.courier.di

import app.courier.contacts.GetCourierContactListUseCase
import gh.TypeReference

class WalletDetailsTokenJ : TypeReference<GetCourierContactListUseCase>()
