/*
 * Typed to SelectBankViewModel, the same argument TypeKeyPayoneerBank carries.
 */
package app.di

import ua.com.evrivel.uklondriver.features.profile.transfer.payoneer.selectbank.SelectBankViewModel
import gh.o_2

class SelectBankTypeToken : o_2<SelectBankViewModel>()
