/*
 * A (String) -> Unit callback that opens any URL it is given through the presenter's router, as a
 * simple web page.
 */
package app.main

import ua.com.evrivel.uklondriver.features.web.WebActivity

internal class OpenWebPageCallback(
    private val presenter: MainPresenter
) : (String) -> Unit {
    override fun invoke(url: String) {
        presenter.router.openWebPage(url, WebActivity.WebPageType.SIMPLE_PAGE)
    }
}
