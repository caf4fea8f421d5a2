/*
 * Wraps an open HttpURLConnection as a fetch result: success means a 2xx status, and the body
 * stream and content type come straight from the connection. On failure, the error message
 * combines the URL, the status code and the error body. Closing disconnects the connection.
 */
package app.network2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

/**
 * {@link FetchResponse} which obtains data from an {@link HttpURLConnection}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class HttpFetchResponse implements FetchResponse {

  @NonNull private final HttpURLConnection connection;

  public HttpFetchResponse(@NonNull HttpURLConnection connection) {
    this.connection = connection;
  }

  /**
   * Reads the whole error stream of the connection, one line per row.
   */
  private String readErrorStream(HttpURLConnection connection)
      throws IOException {
    InputStream errorStream = connection.getErrorStream();
    // With no error stream, the message ends right after the status code line.
    if (errorStream == null) {
      return "";
    }
    BufferedReader reader = new BufferedReader(
        new InputStreamReader(errorStream));
    StringBuilder builder = new StringBuilder();
    try {
      String line;
      while((line = reader.readLine()) != null) {
        builder.append(line).append('\n');
      }
    } finally{
      try {
        // A failure while closing is ignored so that it cannot replace the text already read or an
        // exception from reading.
        reader.close();
      }catch (Exception ignored){}
    }

    return builder.toString();
  }

  @Nullable @Override public String getErrorMessage() {
    try {
      // A 2xx status gives null; a 404 gives text naming the URL and code followed by the error
      // body. If reading the code or the body throws, that exception's message is returned
      // instead.
      return isSuccessful() ? null
          : "Unable to fetch "
              + connection.getURL()
              + ". Failed with "
              + connection.getResponseCode()
              + "\n" + readErrorStream(connection);
    } catch (IOException e) {
      p0.Logger.warning("get error failed ",e);
      return e.getMessage();
    }
  }

  @Override public boolean isSuccessful() {
    try {
      // Integer division keeps only the hundreds digit: 204 / 100 is 2, a success, while 304 / 100
      // is 3, a failure. An IOException while reading the status counts as failure.
      return connection.getResponseCode() / 100 == 2;
    } catch (IOException e) {
      return false;
    }
  }

  @Override public void close() {
    connection.disconnect();
  }

  @Nullable @Override public String getContentType() {
    return connection.getContentType();
  }

  @NonNull @Override public InputStream getInputStream() throws IOException {
    return connection.getInputStream();
  }
}
