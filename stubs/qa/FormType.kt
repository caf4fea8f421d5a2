// Part of the Usabilla stand-in (see com/usabilla/sdk/ubform/Usabilla.kt): the kinds of form.
package qa

enum class d_2 { PASSIVE_FEEDBACK, CAMPAIGN }
