/*
 * Integration test that loads and posts the example page over HTTP on localhost:8080, as a browser
 * would. load does the request and keeps the session cookie and returned body; post builds a form
 * body from that stored page's view state plus name and value pairs. Every test calls load(null)
 * first because post reads the view state from the last page. JUnit makes a new instance per test,
 * so each test runs in its own session.
 */
package example;

import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Drives the example page in Jetty, as a browser would, through one session. */
public class PhoneNumberPageTest {

    /**
     * Captures the value attribute that follows text ending in ViewState", up to the next quote.
     */
    private static final Pattern VIEW_STATE = Pattern.compile("ViewState\" value=\"([^\"]*)\"");

    private String cookie;
    private String page;

    /** Posts the form as last shown, with the given name and value pairs. */
    private String post(String... fields) throws Exception {
        Matcher viewState = VIEW_STATE.matcher(page);
        // Fails with the whole page as the message when no view state is found, as when post runs
        // before any load.
        assertTrue(page, viewState.find());
        StringBuilder body = new StringBuilder("f_SUBMIT=1&javax.faces.ViewState=")
            .append(URLEncoder.encode(viewState.group(1), "UTF-8"));
        // Fields are read in pairs; an odd count throws on fields[i + 1].
        for (int i = 0; i < fields.length; i += 2) {
            body.append('&').append(URLEncoder.encode(fields[i], "UTF-8")).append('=')
                .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        return load(body.toString());
    }

    private String load(String form) throws Exception {
        HttpURLConnection connection =
            (HttpURLConnection) new URL("http://localhost:8080/index.jsf").openConnection();
        // Sending the cookie back keeps the requests in one server session.
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
        if (form != null) {
            // Enabling output makes the connection a POST; a null form leaves it a GET.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
        }
        String setCookie = connection.getHeaderField("Set-Cookie");
        if (setCookie != null) {
            // Keeps only the name=value part before the first semicolon.
            cookie = setCookie.split(";")[0];
        }
        try (InputStream in = connection.getInputStream()) {
            // The "\\A" delimiter makes the whole response one token.
            page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        return page;
    }

    @Test
    public void rendersEachFieldUnderItsNameOrClientId() throws Exception {
        String page = load(null);
        // Phone has a name and posts as "phone"; fax has none and falls back to its client id
        // "f:fax".
        assertTrue(page, page.contains("<input type=\"text\" id=\"f:phone\" name=\"phone\" />"));
        assertTrue(page, page.contains("<input type=\"text\" id=\"f:fax\" name=\"f:fax\" />"));
    }

    @Test
    public void storesAndShowsPostedNumber() throws Exception {
        load(null);
        String page = post("phone", "5551234");
        assertTrue(page, page.contains("name=\"phone\" value=\"5551234\""));
        // Nothing follows the comma because the fax was never set.
        assertTrue(page, page.contains("Stored: 5551234,"));
    }

    @Test
    public void emptyRequiredFieldShowsRequiredMessageAndKeepsBean() throws Exception {
        load(null);
        post("phone", "5551234");
        // An empty value fails the required check, so the bean keeps the earlier 5551234.
        String page = post("phone", "");
        assertTrue(page, page.contains("Phone required"));
        assertTrue(page, page.contains("Stored: 5551234,"));
    }

    @Test
    public void convertsThroughConverterIdOrExpression() throws Exception {
        load(null);
        String page = post("phone", "abc");
        assertTrue(page, page.contains("value=\"abc\" />Digits only"));
        // "0042" converts to the Long 42.
        page = post("phone", "5551234", "f:fax", "0042");
        assertTrue(page, page.contains("Stored: 5551234, fax 42"));
        page = post("phone", "5551234", "f:fax", "x");
        // A failed fax conversion leaves the stored fax at 42.
        assertTrue(page, page.contains("f:fax: 'x' must be a number"));
        assertTrue(page, page.contains("fax 42"));
    }

    @Test
    public void validatorRejectionShowsValidatorMessage() throws Exception {
        load(null);
        String page = post("phone", "123");
        assertTrue(page, page.contains("value=\"123\" />At least 7 digits"));
        // The validator rejects 123, so the phone stays null and shows as empty.
        assertTrue(page, page.contains("Stored: ,"));
    }

    @Test
    public void listenerSeesOldAndNewValue() throws Exception {
        load(null);
        post("phone", "5551234");
        String page = post("phone", "5557654");
        // The page escapes ">" as "&gt;".
        assertTrue(page, page.contains("Changed: 5551234 -&gt; 5557654"));
    }
}
