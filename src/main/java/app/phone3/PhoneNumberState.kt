package app.phone3

import app.phone.PhoneNumberSource

/** Process-wide phone number state behind [PhoneNumberSource]. */
class PhoneNumberState : PhoneNumberSource
