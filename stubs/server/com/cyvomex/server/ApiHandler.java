// Replacement of the app's API server for runs and tests (in-memory): one endpoint.
package com.cyvomex.server;

/**
 * Answers one path. Returns the payload put under "data" (a Map, List, String, JsonElement or any
 * object Gson can write; null leaves "data" out), or throws an ApiException for an error reply.
 */
@FunctionalInterface
public interface ApiHandler {
    Object handle(ApiRequest request) throws ApiException;
}
