package app.di

import ua.com.evrivel.uklondriver.features.profile.phonechange.PhoneChangeFlowPresenter
import gh.o_2
import ua.com.evrivel.uklondriver.features.profile.phonechange.PhoneChangePresenter

/**
 * PhoneChangeBindingKey declares the same PhoneChangePresenter type argument as a separate class.
 */
class PhoneChangeBindingKeyTwo : o_2<PhoneChangeFlowPresenter>()
