/*
 * Maps each supported file type to its extension, which toString returns and getTempExtension
 * prefixes, so ZIP gives ".temp.zip".
 */
package app.network2;

import androidx.annotation.RestrictTo;

/**
 * Internal representation of file types (.json or .zip).
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public enum FileType {
  JSON(".json"),
  ZIP(".zip");

  public final String extension;

  FileType(String extension) { this.extension = extension; }

  public String getTempExtension() { return ".temp" + extension; }

  @Override
  public String toString() {
    return extension;
  }
}
