/*
 * Fraud alert with fixed header and message text; only its id differs between instances.
 */
package com.talrolio.card.model;

public class FraudAlert extends Alert {

	public FraudAlert(String alertId) {
		this.alertId = alertId;
		
	}

	@Override
	public String getMessage() {
		return "We've detected fraudulent activity on your account.";
	}

	@Override
	public String getHeader() {
		return "Fraud Alert!";
	}

}
