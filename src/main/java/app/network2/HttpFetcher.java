/*
 * Opens a GET request for a URL on a connection wrapped with Firebase Performance instrumentation
 * and returns it as an HttpFetchResponse.
 */
package app.network2;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * {@link Fetcher} which opens an HTTP GET request using an {@link HttpURLConnection}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class HttpFetcher implements Fetcher {

  @NonNull
  @Override
  public FetchResponse fetch(@NonNull String url) throws IOException {
    HttpURLConnection connection =
        (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
    connection.setRequestMethod("GET");
    // Connecting here means a failure to reach the host throws IOException from fetch itself,
    // before any response object exists.
    connection.connect();
    return new HttpFetchResponse(connection);
  }
}
