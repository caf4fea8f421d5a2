package app.phone

/** The phone number source of the phone-change flow, bound once for the whole process. */
interface PhoneNumberSource
