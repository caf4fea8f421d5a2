package ua.com.evrivel.uklondriver.features.login.phonenumber

class ShowRegistrationMessageAction(private val viewModel: LoginViewModel) : Function1<String, Unit> {

    /**
     * The string is passed on unchanged as the registration view's argument.
     */
    override fun invoke(p1: String) {
        viewModel.offerEffect(PhoneNumberNavigation.NavigateToRegistrationView(p1))
    }
}
