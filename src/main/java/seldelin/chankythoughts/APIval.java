/*
 * Sends one form-encoded POST and returns the whole response text, or null with the error logged
 * when an IOException occurs anywhere in the exchange.
 */
package seldelin.chankythoughts;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Calls to the app-grid server.
 */
public class APIval {

    /**
     * POSTs the form field packagename to url and returns the response body, or null when the call
     * fails.
     */
    static String callAPI(Context context, String url, String packagename) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            // The value is URL-encoded first, so a name such as a.b c goes out as
            // packagename=a.b+c; setDoOutput(true) above is what permits writing this body.
            out.write(("packagename=" + URLEncoder.encode(packagename, "UTF-8")).getBytes("UTF-8"));
            out.close();
            // getInputStream throws IOException for an HTTP status of 400 or above, so an error
            // reply also ends in the null return.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder body = new StringBuilder();
            String line;
            // readLine drops line endings, so a reply of the two lines { and } comes back as {}.
            while ((line = reader.readLine()) != null) {
                body.append(line);
            }
            reader.close();
            return body.toString();
        } catch (IOException e) {
            Log.e("APIval", "callAPI failed: " + url, e);
            return null;
        }
    }
}
