/*
 * Stand-in for the com.solstice.glass framework's AuthManager, which is not here:
 * the session user's Credential, loaded from the store that AuthFilter signs users in to.
 */
package com.solstice.glass.auth;

import com.google.api.client.auth.oauth2.BearerToken;
import com.google.api.client.auth.oauth2.Credential;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class AuthManager {
	public static final String USER_ID = "userId";

	public static Credential newCredential() {
		return new Credential(BearerToken.authorizationHeaderAccessMethod());
	}

	public static Credential getCredential(HttpServletRequest request) throws IOException {
		HttpSession session = request.getSession(false);
		String userId = session == null ? null : (String) session.getAttribute(USER_ID);
		AuthCredentialStore store = (AuthCredentialStore) request.getServletContext().getAttribute(AuthCredentialStore.class.getName());
		Credential credential = newCredential();
		return userId != null && store.load(userId, credential) ? credential : null;
	}
}
