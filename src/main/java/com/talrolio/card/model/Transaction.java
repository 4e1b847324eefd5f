/*
 * Immutable record of one card transaction, with date and amount kept as display strings rather
 * than parsed values, plus a pending flag.
 */
package com.talrolio.card.model;

public class Transaction {
	private String date;
	private String description;
	private String amount;
	/**
	 * The card service marks the first three transactions of each list as pending.
	 */
	private boolean isPending;

	public Transaction(String date, String description, String amount, boolean isPending) {
		this.date = date;
		this.description = description;
		this.amount = amount;
		this.isPending = isPending;
	}

	public boolean isPending() {
		return isPending;
	}

	public String getDate() {
		return date;
	}

	public String getDescription() {
		return description;
	}

	public String getAmount() {
		return amount;
	}
}
