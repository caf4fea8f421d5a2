/*
 * Names SelectBankViewModel, which PayoneerFactory builds. That factory never references this key.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.profile.transfer.payoneer.selectbank.SelectBankViewModel

class SelectBankTypeKey : o_2<SelectBankViewModel>()
