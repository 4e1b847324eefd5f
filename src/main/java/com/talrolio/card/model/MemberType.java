/*
 * Membership tiers a user may carry; UserInfo holds one, which stays null until set.
 */
package com.talrolio.card.model;

public enum MemberType {
	Default, CorporateMember, EssentialMember
}
