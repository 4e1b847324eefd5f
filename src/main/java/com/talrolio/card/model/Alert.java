/*
 * Base type for notifications that give a header, a message and an id set by subclasses.
 */
package com.talrolio.card.model;

public abstract class Alert {
	protected String alertId;
	
	abstract public String getMessage();
	abstract public String getHeader();
	
	public String getId() {
		return alertId;
	}

}
