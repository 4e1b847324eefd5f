/*
 * Answers card requests by the request's method and path, for the user signed in on the session.
 * Each GET view writes the service's result as JSON and then pins it to that user's timeline as a
 * card through MirrorClient. DELETE clears one alert and answers 204. Any other method and path
 * gets 404. The credential from AuthManager picks whose timeline is read and written.
 */
package com.talrolio.card.servlets;

import com.talrolio.card.model.Alert;
import com.talrolio.card.services.DiscoverCardService;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.api.client.auth.oauth2.Credential;
import com.google.api.client.util.Strings;
import com.solstice.glass.auth.AuthManager;
import com.solstice.glass.auth.User;
import com.solstice.glass.util.MirrorClient;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DiscoverCardServlet extends HttpServlet {

	/**
	 * One mapper serves every request. It turns each view into JSON both for the response body and
	 * for the card text.
	 */
	private final ObjectMapper mapper = new ObjectMapper();

	@Override
	protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		User user = new User(req);
		Credential credential = AuthManager.getCredential(req);
		// The switch key joins method and path, e.g. "GET /alerts". A request with no path info
		// gives "GET null" and falls to the 404 default.
		switch (req.getMethod() + " " + req.getPathInfo()) {
		case "GET /quick-view":
			pin(credential, "quick-view", answer(resp, DiscoverCardService.getUserInformation(user)));
			break;
		case "GET /transaction-view":
			pin(credential, "transaction-view", answer(resp, DiscoverCardService.getRecentTransactions(user)));
			break;
		case "GET /alerts":
			List<Alert> alerts = DiscoverCardService.getAlerts(req);
			// The whole list is written before any pinning, so the response lists every alert,
			// whether or not it already has a card.
			answer(resp, alerts);
			for (Alert alert : alerts) {
				pin(credential, alert.getId(), alert);
			}
			break;
		case "DELETE /alerts":
			DiscoverCardService.clearAlert(user, req.getParameter("alertId"));
			resp.setStatus(HttpServletResponse.SC_NO_CONTENT);
			break;
		default:
			resp.sendError(HttpServletResponse.SC_NOT_FOUND);
		}
	}

	/**
	 * Returns the same view it wrote, so a caller can answer and pin in one expression.
	 */
	private Object answer(HttpServletResponse resp, Object view) throws IOException {
		resp.setContentType("application/json");
		resp.getWriter().print(mapper.writeValueAsString(view));
		return view;
	}

	private void pin(Credential credential, String sourceItemId, Object view) throws IOException {
		// A card is inserted only when no card is found under this source id, so repeating a GET
		// does not add a second card.
		if (Strings.isNullOrEmpty(MirrorClient.findTimeLineItem(credential, sourceItemId))) {
			MirrorClient.insertTimeLineItem(credential, sourceItemId, mapper.writeValueAsString(view));
		}
	}
}
