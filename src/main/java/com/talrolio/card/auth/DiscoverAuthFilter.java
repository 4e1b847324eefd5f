/*
 * Plugs the in-memory credential store into the framework's auth filter.
 */
package com.talrolio.card.auth;

import com.solstice.glass.auth.AuthCredentialStore;
import com.solstice.glass.auth.AuthFilter;

public class DiscoverAuthFilter extends AuthFilter {

	@Override
	public AuthCredentialStore getCredentialStore() {
		return new DiscoverAuthCredentialStore();
	}

	
}
