/*
 * Alert raised when an account balance passes a threshold the user set, building its message from
 * three preformatted amount strings.
 */
package com.talrolio.card.model;

public class ExceededPaymentAlert extends Alert {

	private String balance, alertBalance, creditLimit;

	/**
	 * Blocks the no-argument form; it throws even if reached through reflection.
	 */
	private ExceededPaymentAlert() {
		throw new UnsupportedOperationException();
	}
	
	public ExceededPaymentAlert(String alertId, String balance, String alertBalance, String creditLimit) {
		this.balance = balance;
		this.alertBalance = alertBalance;
		this.creditLimit = creditLimit;
		this.alertId = alertId;
	}
	@Override
	public String getMessage() {
	
		// Amounts go in as given: balance $695.53, threshold $500.00 and limit $11,000 give "Your
		// account balance of $695.53 has exceeded the $500.00 amount you set. Your credit limit is
		// $11,000."
		return new StringBuilder("Your account balance of ")
				.append(this.balance)
				.append(" has exceeded the ")
				.append(this.alertBalance)
				.append(" amount you set. Your credit limit is ")
				.append(this.creditLimit)
				.append(".")
				.toString();
	}

	@Override
	public String getHeader() {
		
		return "Exceeded Amount";
	}

}
