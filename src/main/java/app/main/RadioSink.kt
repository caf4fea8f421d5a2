package app.main

import ua.com.evrivel.uklondriver.features.web.WebActivity

internal class RadioSink(
    private val presenter: MainPresenter
) : (String) -> Unit {
    override fun invoke(url: String) {
        // Opens the radio page through the router, passing the string unchanged.
        presenter.router.openWebPage(url, WebActivity.WebPageType.SIMPLE_PAGE)
    }
}
