package com.quarinex.component.function.net;

/**
 * Older name of {@link HttpClient}, kept for callers that name the callback NetService.Callback
 * (the same class as HttpClient.Callback).
 */
public interface NetService extends HttpClient {
}
