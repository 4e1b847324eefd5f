/*
 * Stand-in for the com.solstice.glass framework's credential store type, which is not here:
 * Google's CredentialStore plus the list of the users it holds.
 */
package com.solstice.glass.auth;

import com.google.api.client.auth.oauth2.CredentialStore;

import java.util.List;

public interface AuthCredentialStore extends CredentialStore {

	List<String> listAllUsers();
}
