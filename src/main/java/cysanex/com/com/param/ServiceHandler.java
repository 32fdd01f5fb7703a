/*
 * Downloads a URL with an HTTP GET and returns the response body as text, or null on any failure.
 */
package cysanex.com.com.param;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL's body.
 */
public class ServiceHandler {
    public final static int GET = 1;

    /** The body of a GET of url (method GET), or null when the request fails. */
    public String makeServiceCall(String url, int method) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Five seconds each for connecting and for waiting on data, so an unresponsive server
            // ends in null instead of hanging.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // Any status other than 200, even another 2xx one, yields null.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            in.close();
            // The bytes are decoded as UTF-8 whatever charset the server names.
            return body.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
