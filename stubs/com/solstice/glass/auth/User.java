/*
 * Stand-in for the com.solstice.glass framework's signed-in user, which is not here.
 */
package com.solstice.glass.auth;

import javax.servlet.http.HttpServletRequest;

public class User {
	public HttpServletRequest request;

	public User(HttpServletRequest request) {
		this.request = request;
	}
}
