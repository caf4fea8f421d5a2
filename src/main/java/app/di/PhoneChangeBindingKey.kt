package app.di

import ua.com.evrivel.uklondriver.features.profile.phonechange.PhoneChangeFlowPresenter
import gh.o_2
import ua.com.evrivel.uklondriver.features.profile.phonechange.PhoneChangePresenter

/**
 * PhoneChangeBindingKeyTwo declares the same PhoneChangePresenter type argument as a separate
 * class.
 */
class PhoneChangeBindingKey : o_2<PhoneChangeFlowPresenter>()
