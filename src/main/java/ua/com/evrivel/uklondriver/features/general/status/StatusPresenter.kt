/*
 * Chooses what the status screen shows: for PHONE_NOT_UNIQUE it asks the attached StatusView to
 * display that state, and for every other type it does nothing.
 */
package ua.com.evrivel.uklondriver.features.general.status

import com.dzaitsev.rxviper.Router

import kotlinx.coroutines.CoroutineDispatcher

import ua.com.evrivel.uklondriver.features.base.mvp.BaseView
import ua.com.evrivel.uklondriver.features.base.mvp.DriverPresenter

class StatusPresenter(mainDispatcher: CoroutineDispatcher) : DriverPresenter<StatusPresenter.StatusView, Router>(mainDispatcher) {

    fun setStatusType(status: StatusesType) {
        when (status) {
            StatusesType.PHONE_NOT_UNIQUE -> view.setViewPhoneNotUnique()
            else -> Unit
        }
    }

    interface StatusView : BaseView {
        fun setViewPhoneNotUnique()
    }
}
