/*
 * Produces canned account data, alert objects and timeline cleanup for a user. getUserInformation
 * and getRecentTransactions each look up a timeline item by a fixed tag with the user's credential
 * and return one of two fixed data sets, chosen by whether that item exists. getAlerts picks
 * alerts from a request parameter alone, and clearAlert deletes the timeline item found for an
 * alert id. IOExceptions are printed and swallowed, so callers get partial or empty results
 * instead of an exception.
 */
package com.talrolio.card.services;

import com.talrolio.card.model.Alert;
import com.talrolio.card.model.CardType;
import com.talrolio.card.model.ExceededPaymentAlert;
import com.talrolio.card.model.FraudAlert;
import com.talrolio.card.model.Transaction;
import com.talrolio.card.model.UserInfo;
import com.google.api.client.auth.oauth2.Credential;
import com.google.api.client.util.Strings;
import com.solstice.glass.auth.AuthManager;
import com.solstice.glass.auth.User;
import com.solstice.glass.util.MirrorClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class DiscoverCardService {

	/**
	 * Reads user.request to get the credential, so a null user throws NullPointerException.
	 */
	public static UserInfo getUserInformation(User user) {

		UserInfo userInfo = new UserInfo();
		try {

			String id = MirrorClient.findTimeLineItem(AuthManager.getCredential(user.request), "quick-view");
			// A null or empty quick-view id selects the first data set and a found item the
			// second, e.g. balance $512.25 versus $225.00.
			if (Strings.isNullOrEmpty(id)) {
				userInfo.setName("Henry");
				userInfo.setCardType(CardType.Itanium);
				userInfo.setCashbackBonus("$111.45");
				userInfo.setCreditLine("$9,087.00");

				userInfo.setCurrentBalance("$512.25");
				// Makes its own transaction-view lookup, independent of the quick-view result.
				userInfo.setTransactions(getRecentTransactions(user));
			} else {
				userInfo.setName("Henry");
				userInfo.setCardType(CardType.Itanium);
				userInfo.setCashbackBonus("$222.54");
				userInfo.setCreditLine("$8,700.00");
				userInfo.setCurrentBalance("$225.00");
				userInfo.setTransactions(getRecentTransactions(user));
			}

		} catch (IOException e) {

			// On failure the partly filled UserInfo is returned, possibly with every field still
			// null.
			e.printStackTrace();
		}

		return userInfo;
	}

	public static List<Transaction> getRecentTransactions(User user) {
		List<Transaction> transactions = new ArrayList<Transaction>();

		try {

			String id = MirrorClient.findTimeLineItem(AuthManager.getCredential(user.request), "transaction-view");
			// Same branching on the transaction-view tag: absent gives amounts $65.41 through
			// $65.50, present gives $75.41 through $75.50.
			if (Strings.isNullOrEmpty(id)) {
				transactions.add(new Transaction("08/25/2013", "TARGET", "$65.41", true));

				transactions.add(new Transaction("08/25/2013", "TARGET", "$65.42", true));

				transactions.add(new Transaction("08/25/2013", "TARGET", "$65.43", true));

				transactions.add(new Transaction("08/25/2013", "TARGET", "$65.44", false));

				transactions.add(new Transaction("08/25/2013", "TARGET", "$65.45", false));

				transactions.add(new Transaction("08/25/2013", "TARGET", "$65.46", false));

				transactions.add(new Transaction("08/25/2013", "TARGET", "$65.47", false));

				transactions.add(new Transaction("08/25/2013", "TARGET", "$65.48", false));

				transactions.add(new Transaction("08/25/2013", "TARGET", "$65.49", false));

				transactions.add(new Transaction("08/25/2013", "TARGET", "$65.50", false));
			} else {
				transactions.add(new Transaction("08/25/2013", "TARGET", "$75.41", true));

				transactions.add(new Transaction("08/25/2013", "TARGET", "$75.42", true));

				transactions.add(new Transaction("08/25/2013", "TARGET", "$75.43", true));

				transactions.add(new Transaction("08/25/2013", "TARGET", "$75.44", false));

				transactions.add(new Transaction("08/25/2013", "TARGET", "$75.45", false));

				transactions.add(new Transaction("08/25/2013", "TARGET", "$75.46", false));

				transactions.add(new Transaction("08/25/2013", "TARGET", "$75.47", false));

				transactions.add(new Transaction("08/25/2013", "TARGET", "$75.48", false));

				transactions.add(new Transaction("08/25/2013", "TARGET", "$75.49", false));

				transactions.add(new Transaction("08/25/2013", "TARGET", "$75.50", false));
			}
		} catch (IOException e) {

			// A failed lookup yields an empty list, not null.
			e.printStackTrace();
		}

		return transactions;
	}

	public static List<Alert> getAlerts(HttpServletRequest req) {
		List<Alert> alerts = new ArrayList<Alert>();


			// A null request returns an empty list.
			if (req != null) {
				// type=bundle yields two alerts with ids alert-1 and alert-3; any other value, or
				// no type parameter, yields one fraud alert with id alert-2.
				if (req.getParameter("type") != null
						&& req.getParameter("type").equals("bundle")) {
					alerts.add(new FraudAlert("alert-1"));
					alerts.add(new ExceededPaymentAlert("alert-3", "$695.53", "$500.00",
							"$11,000"));
				} else {
					alerts.add(new FraudAlert("alert-2"));
				}

			}
		

		return alerts;

	}

	public static void clearAlert(User user, String alertId) {
		try {

			Credential credential = AuthManager.getCredential(user.request);
			// The alert id is used directly as the lookup key; if no item is found nothing is
			// deleted.
			String id = MirrorClient.findTimeLineItem(credential, alertId);
			if (!Strings.isNullOrEmpty(id)) {
				MirrorClient.deleteTimeLineItem(credential, id);
			}
		} catch (IOException e) {

			// Failures are only printed, so a caller cannot tell whether the item was removed.
			e.printStackTrace();
		}
	}

}
