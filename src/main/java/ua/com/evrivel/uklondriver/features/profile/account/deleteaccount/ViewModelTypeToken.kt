package ua.com.evrivel.uklondriver.features.profile.account.deleteaccount

import qd.o_2

/**
 * An empty subclass keeps DeleteAccountInfoViewModel as its superclass type argument, which
 * survives erasure.
 */
class ViewModelTypeToken : o_2<DeleteAccountInfoViewModel>()
