package app.di

import ua.com.evrivel.uklondriver.features.profile.phonechange.ConfirmCodePresenter
import gh.o_2

/**
 * PhoneChangeBindingKeyTwo declares the same ConfirmCodePresenter type argument as a separate
 * class.
 */
class PhoneChangeBindingKey : o_2<ConfirmCodePresenter>()
