/*
 * User actions the load-demo-order error screen sends to its view model, each a singleton whose
 * toString gives a short label without the Action suffix.
 */
package ua.com.evrivel.uklondriver.features.demo.loadordererror

import app.mvi.MviEvent

sealed interface LoadDemoOrderErrorAction : MviEvent {

    data object RetryClickAction : LoadDemoOrderErrorAction {

        override fun toString() = "RetryClick"
    }

    data object CloseScreenClickAction : LoadDemoOrderErrorAction {

        override fun toString() = "CloseScreenClick"
    }

    data object DialogCloseClickAction : LoadDemoOrderErrorAction {

        override fun toString() = "DialogCloseClick"
    }
}
