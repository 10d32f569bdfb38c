/*
 * Checks HttpFetcher's error text for a failed response that has no error body. An anonymous
 * HttpURLConnection answers 404 and returns null from getErrorStream without touching the network.
 * The message must name the URL and the status and end with a newline.
 */
package app.download;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;

public class HttpFetcherTest {
    @Test
    public void anErrorAnswerWithoutABodyGivesItsStatus() throws Exception {
        HttpURLConnection connection = new HttpURLConnection(new URL("http://127.0.0.1/missing")) {
            @Override public int getResponseCode() { return 404; }
            @Override public InputStream getErrorStream() { return null; }
            @Override public void connect() { }
            @Override public void disconnect() { }
            @Override public boolean usingProxy() { return false; }
        };
        assertEquals("Unable to fetch http://127.0.0.1/missing. Failed with 404\n", new HttpFetcher(connection).getErrorMessage());
    }
}
