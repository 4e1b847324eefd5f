/*
 * Starts the webapp in an embedded Jetty server and drives it over HTTP. Each test first signs in
 * by passing userId=henry, then relies on the session cookie for later requests. JUnit builds a
 * new instance per test, so each test gets a fresh client and session. The server and its
 * in-memory state are shared by all tests.
 */
package com.talrolio.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class DiscoverCardAppTest {
	private static Server server;
	private static String base;
	/**
	 * The cookie manager keeps the session cookie, so requests after the sign-in stay signed in.
	 */
	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 lets the system pick a free port, which is read back from the connector below.
		server = new Server(0);
		server.setHandler(new WebAppContext("src/main/webapp", "/"));
		server.start();
		base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	private HttpResponse<String> send(String method, String path) throws Exception {
		// Every method, DELETE included, is sent with an empty body.
		HttpRequest request = HttpRequest.newBuilder(URI.create(base + path)).method(method, HttpRequest.BodyPublishers.noBody()).build();
		return client.send(request, HttpResponse.BodyHandlers.ofString());
	}

	private String get(String path) throws Exception {
		HttpResponse<String> response = send("GET", path);
		// Any status other than 200 fails the calling test here.
		assertEquals(200, response.statusCode());
		return response.body();
	}

	@Test
	public void signInGuardsEveryPath() throws Exception {
		// A request with no userId and no session is refused with 401. The sign-in request that
		// follows sets the session, and then the bare path is answered.
		assertEquals(401, send("GET", "/quick-view").statusCode());
		get("/quick-view?userId=henry");
		get("/quick-view");
	}

	@Test
	public void quickViewChangesOnceItsCardIsPinned() throws Exception {
		String first = get("/quick-view?userId=henry");
		// The first answer is expected to show a balance of $512.25. The repeat below expects
		// $225.00, so the two bodies must differ.
		assertTrue(first.contains("\"currentBalance\":\"$512.25\",") && first.contains("\"$65.41\""));
		assertTrue(get("/quick-view").contains("\"currentBalance\":\"$225.00\","));
	}

	@Test
	public void transactionView() throws Exception {
		String first = get("/transaction-view?userId=henry");
		assertTrue(first.contains("\"$65.43\",\"pending\":true},") && first.contains("\"$65.44\",\"pending\":false},"));
		assertTrue(first.endsWith("\"$65.50\",\"pending\":false}]"));
		assertTrue(get("/transaction-view").contains("\"$75.41\""));
	}

	@Test
	public void alerts() throws Exception {
		// With no type, only alert-2 comes back, as an exact JSON array. The bundle type adds
		// alert-1 and alert-3.
		assertEquals("[{\"message\":\"We've detected fraudulent activity on your account.\",\"header\":\"Fraud Alert!\",\"id\":\"alert-2\"}]", get("/alerts?userId=henry"));
		String bundle = get("/alerts?type=bundle");
		assertTrue(bundle.contains("\"id\":\"alert-1\""));
		assertTrue(bundle.contains("{\"message\":\"Your account balance of $695.53 has exceeded the $500.00 amount you set. Your credit limit is $11,000.\",\"header\":\"Exceeded Amount\",\"id\":\"alert-3\"}"));
	}

	@Test
	public void clearAlertDeletesItsCard() throws Exception {
		get("/alerts?userId=henry&type=bundle");
		// Card inserts and deletes are printed to standard output, so it is captured here. The
		// finally block restores it even when an assertion fails.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			assertEquals(204, send("DELETE", "/alerts?alertId=alert-3").statusCode());
			get("/alerts?type=bundle");
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("Glass timeline: deleted card "));
		// The text "(alert-3)" appears only in an insert line. Once alert-3's card is deleted, the
		// next bundle GET pins it again. alert-1 still has its card, so it is not printed.
		assertTrue(printed.toString().contains("(alert-3)"));
		assertFalse(printed.toString().contains("(alert-1)"));
	}

	@Test
	public void unknownPathIsNotFound() throws Exception {
		// The sign-in parameter gets the request past the sign-in check, so the 404 comes from the
		// unmatched path.
		assertEquals(404, send("GET", "/statements?userId=henry").statusCode());
	}
}
