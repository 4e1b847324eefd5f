/*
 * Stand-in for the com.solstice.glass framework's client of Google's Glass Mirror API, which is gone:
 * each user's timeline is kept in memory, keyed by the credential's access token, and each card
 * inserted or deleted is printed to standard output.
 */
package com.solstice.glass.util;

import com.google.api.client.auth.oauth2.Credential;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class MirrorClient {
	private static final Map<String, Map<String, String>> timelines = new ConcurrentHashMap<String, Map<String, String>>();

	private static Map<String, String> timeline(Credential credential) {
		return timelines.computeIfAbsent(credential.getAccessToken(), token -> new ConcurrentHashMap<String, String>());
	}

	public static String findTimeLineItem(Credential credential, String sourceItemId) throws IOException {
		return timeline(credential).get(sourceItemId);
	}

	public static void insertTimeLineItem(Credential credential, String sourceItemId, String text) throws IOException {
		String id = UUID.randomUUID().toString();
		timeline(credential).put(sourceItemId, id);
		System.out.println("Glass timeline: inserted card " + id + " (" + sourceItemId + "): " + text);
	}

	public static void deleteTimeLineItem(Credential credential, String id) throws IOException {
		if (timeline(credential).values().remove(id)) {
			System.out.println("Glass timeline: deleted card " + id);
		}
	}
}
