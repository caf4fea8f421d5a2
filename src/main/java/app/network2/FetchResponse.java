package app.network2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * Result of a fetch, similar to a {@link java.net.HttpURLConnection}.
 */
public interface FetchResponse extends Closeable {
  @Nullable String getErrorMessage();
  boolean isSuccessful();
  @Nullable String getContentType();
  @NonNull InputStream getInputStream() throws IOException;

}
