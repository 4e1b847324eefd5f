/*
 * Mutable holder for what the card service shows about one account: name, card type, money figures
 * as display strings, recent transactions, and miles and membership details. Each field starts
 * null or false and is filled through setters; the service sets name, card type, cashback, credit
 * line, balance and transactions but leaves miles, the miles flag and member type unset.
 */
package com.talrolio.card.model;

import java.util.List;

public class UserInfo {
	private String name;
	private CardType cardType;
	private String currentBalance;
	private String creditLine;
	private String cashbackBonus;
	/**
	 * Stored and returned by reference, so changes a caller makes to the list show up here.
	 */
	private List<Transaction> transactions;
	/**
	 * Independent of miles: setting this flag does not make getMiles non-null.
	 */
	private boolean isMilesUser;
	private String miles;
	private MemberType memberType;

	public MemberType getMemberType() {
		return memberType;
	}

	public void setMemberType(MemberType memberType) {
		this.memberType = memberType;
	}

	public List<Transaction> getTransactions() {
		return transactions;
	}

	public String getName() {
		return name;
	}

	public CardType getCardType() {
		return cardType;
	}

	public String getCurrentBalance() {
		return currentBalance;
	}

	public String getCreditLine() {
		return creditLine;
	}

	public String getCashbackBonus() {
		return cashbackBonus;
	}

	public String getMiles() {
		return miles;
	}

	public void setMiles(String miles) {
		this.miles = miles;
	}

	public boolean isMilesUser() {
		return isMilesUser;
	}

	public void setMilesUser(boolean isMilesUser) {
		this.isMilesUser = isMilesUser;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCardType(CardType cardType) {
		this.cardType = cardType;
	}

	public void setCurrentBalance(String currentBalance) {
		this.currentBalance = currentBalance;
	}

	public void setCreditLine(String creditLine) {
		this.creditLine = creditLine;
	}

	public void setCashbackBonus(String cashbackBonus) {
		this.cashbackBonus = cashbackBonus;
	}

	public void setTransactions(List<Transaction> transactions) {
		this.transactions = transactions;
	}
}
