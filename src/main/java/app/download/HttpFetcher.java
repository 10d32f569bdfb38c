/*
 * Wraps an open HttpURLConnection so a caller can check the response, get a readable failure
 * report and, because it is Closeable, disconnect when done. getErrorMessage reads the status and,
 * only on failure, the error body; close ends the connection.
 */
package app.download;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import com.airbnb.lottie.utils.Logger;

public final class HttpFetcher implements Closeable {
    public final HttpURLConnection connection;

    public HttpFetcher(HttpURLConnection connection) {
        this.connection = connection;
    }

    // Returns null for a 2xx response, otherwise a message built from the status and the error body
    public final String getErrorMessage() {
        boolean successful;
        try {
            // Any 2xx code counts as success, for example 204 / 100 == 2; an IOException while
            // reading the code is treated as failure.
            successful = connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            successful = false;
        }
        if (successful)
            return null;
        try {
            // Reading the status again here may throw; that IOException is caught below, logged,
            // and its message returned instead of a report.
            StringBuilder errorMessage = new StringBuilder()
                    .append("Unable to fetch ").append(connection.getURL())
                    .append(". Failed with ").append(connection.getResponseCode()).append("\n");
            InputStream errorStream = connection.getErrorStream();
            // An error answer without a body has no error stream: the status alone is the message.
            if (errorStream == null)
                return errorMessage.toString();
            BufferedReader errorReader = new BufferedReader(new InputStreamReader(errorStream));
            try {
                // Each body line is appended with a newline, so the message always ends with one.
                for (String line; (line = errorReader.readLine()) != null; )
                    errorMessage.append(line).append('\n');
            } finally {
                try {
                    // Close failures are ignored so they cannot replace the message already built.
                    errorReader.close();
                } catch (Exception ignored) {
                }
            }
            return errorMessage.toString();
        } catch (IOException e) {
            Logger.warning("get error failed ", e);
            return e.getMessage();
        }
    }

    @Override
    public final void close() {
        connection.disconnect();
    }
}
