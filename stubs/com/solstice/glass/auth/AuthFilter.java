/*
 * Stand-in for the com.solstice.glass framework's sign-in filter and Google's OAuth sign-in, which are
 * not here: a request naming ?userId=NAME signs NAME in, with a fresh random access token kept in the
 * store from getCredentialStore(); a request whose session user has no credential there is answered 401.
 */
package com.solstice.glass.auth;

import com.google.api.client.auth.oauth2.Credential;

import java.io.IOException;
import java.util.UUID;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AuthFilter implements Filter {
	private AuthCredentialStore store;

	public AuthCredentialStore getCredentialStore() {
		return null;
	}

	@Override
	public void init(FilterConfig config) {
		store = getCredentialStore();
		config.getServletContext().setAttribute(AuthCredentialStore.class.getName(), store);
	}

	@Override
	public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain) throws IOException, ServletException {
		HttpServletRequest request = (HttpServletRequest) req;
		String userId = request.getParameter(AuthManager.USER_ID);
		if (userId != null) {
			Credential credential = AuthManager.newCredential();
			credential.setAccessToken(UUID.randomUUID().toString());
			store.store(userId, credential);
			request.getSession().setAttribute(AuthManager.USER_ID, userId);
		}
		if (AuthManager.getCredential(request) == null) {
			((HttpServletResponse) resp).sendError(HttpServletResponse.SC_UNAUTHORIZED);
		} else {
			chain.doFilter(req, resp);
		}
	}

	@Override
	public void destroy() {}
}
