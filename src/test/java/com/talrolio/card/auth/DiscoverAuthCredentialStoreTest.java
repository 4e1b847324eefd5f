/*
 * Checks that DiscoverAuthCredentialStore round-trips credentials by user name. It stores a
 * credential, loads it into a fresh one, and compares the access token and expiry. Then it checks
 * that an unknown user and a deleted user both fail to load, and that the user list tracks what is
 * stored.
 */
package com.talrolio.card.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.api.client.auth.oauth2.Credential;
import com.solstice.glass.auth.AuthManager;

import java.util.Arrays;

import org.junit.Test;

public class DiscoverAuthCredentialStoreTest {

	@Test
	public void storesLoadsAndDeletesByUser() throws Exception {
		DiscoverAuthCredentialStore store = new DiscoverAuthCredentialStore();
		Credential credential = AuthManager.newCredential();
		credential.setAccessToken("token");
		credential.setExpirationTimeMilliseconds(42L);
		store.store("henry", credential);

		Credential loaded = AuthManager.newCredential();
		// load reports success with true and copies the stored fields into the credential passed
		// in.
		assertTrue(store.load("henry", loaded));
		assertEquals("token", loaded.getAccessToken());
		assertEquals(Long.valueOf(42L), loaded.getExpirationTimeMilliseconds());
		assertFalse(store.load("nobody", AuthManager.newCredential()));
		// A new store is expected to hold no other users.
		assertEquals(Arrays.asList("henry"), store.listAllUsers());

		store.delete("henry", credential);
		assertFalse(store.load("henry", AuthManager.newCredential()));
		assertTrue(store.listAllUsers().isEmpty());
	}
}
