/*
 * Maps four content kinds to the lowercase strings held in type.
 */
package contenttype

internal enum class ContentType(val type: String) {
  BANNER("banner"),
  FORM("form"),
  END("end"),
  TOAST("toast"),
  ;
}
