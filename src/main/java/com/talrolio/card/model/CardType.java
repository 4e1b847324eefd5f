/*
 * Card product kinds; the card service fills user info with the single constant.
 */
package com.talrolio.card.model;

public enum CardType {
	Itanium
}
