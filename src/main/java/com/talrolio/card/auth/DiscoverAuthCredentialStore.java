package com.talrolio.card.auth;

import com.google.api.client.auth.oauth2.Credential;
import com.solstice.glass.auth.AuthCredentialStore;

import java.io.IOException;
import java.util.List;

public class DiscoverAuthCredentialStore implements AuthCredentialStore {

	public DiscoverAuthCredentialStore() {}
	
	@Override
	public boolean load(String userId, Credential credential) throws IOException {
		return false;
	}

	@Override
	public void store(String userId, Credential credential) throws IOException {
			
		
	}

	@Override
	public void delete(String userId, Credential credential) throws IOException {
		
	}

	@Override
	public List<String> listAllUsers() {
		return null;
	}

		

}
