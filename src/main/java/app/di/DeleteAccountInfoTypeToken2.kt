/*
 * Subclass of o_2 over DeleteAccountInfoViewModel; declares no members.
 */
package app.di

import ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.deleteaccountinfo.DeleteAccountInfoViewModel
import gh.o_2

class DeleteAccountInfoTypeToken2 : o_2<DeleteAccountInfoViewModel>()
