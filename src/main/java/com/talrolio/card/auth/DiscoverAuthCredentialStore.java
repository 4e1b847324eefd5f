/*
 * Keeps OAuth credentials in process memory, keyed by user id, behind the framework's credential
 * store interface. store snapshots a Credential into a StoredCredential, load copies the access
 * token, refresh token and expiry back onto a Credential the caller supplies, delete drops the
 * entry and listAllUsers copies the keys. Entries live only as long as this instance.
 */
package com.talrolio.card.auth;

import com.google.api.client.auth.oauth2.Credential;
import com.google.api.client.auth.oauth2.StoredCredential;
import com.solstice.glass.auth.AuthCredentialStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DiscoverAuthCredentialStore implements AuthCredentialStore {

	/**
	 * ConcurrentHashMap lets concurrent requests read and write without outside locking; it
	 * rejects null keys, so a null userId throws.
	 */
	private final Map<String, StoredCredential> credentials = new ConcurrentHashMap<String, StoredCredential>();

	public DiscoverAuthCredentialStore() {}
	
	@Override
	public boolean load(String userId, Credential credential) throws IOException {
		StoredCredential stored = credentials.get(userId);
		// Returning false leaves the passed credential untouched and tells the caller no tokens
		// are saved for this user.
		if (stored == null) {
			return false;
		}
		credential.setAccessToken(stored.getAccessToken());
		credential.setRefreshToken(stored.getRefreshToken());
		credential.setExpirationTimeMilliseconds(stored.getExpirationTimeMilliseconds());
		return true;
	}

	@Override
	public void store(String userId, Credential credential) throws IOException {
		// A later store for the same user replaces the earlier entry.
		credentials.put(userId, new StoredCredential(credential));
		
	}

	@Override
	public void delete(String userId, Credential credential) throws IOException {
		// The passed credential is ignored; removal goes by user id alone.
		credentials.remove(userId);
	}

	@Override
	public List<String> listAllUsers() {
		// A copy, so callers can change the list without touching the map.
		return new ArrayList<String>(credentials.keySet());
	}

		

}
