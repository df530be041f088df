/*
 * Stand-in for the app's servers (not a part of the app): one part's endpoints. Each part of the
 * app keeps its endpoints in its own class in this package (named in StubApi.PARTS) and its data
 * in its own file, stubs/server-data/NAME.json (read with StubServer.loadPartData). StubApi asks
 * each part in turn; a part answers the paths it knows and returns null for the rest.
 */
package stubs.server;

import java.io.IOException;

import stubs.server.StubServer.Request;
import stubs.server.StubServer.Response;

public interface PartApi {

    /** The answer to a request of this part's paths, or null when the path is not this part's. */
    Response route(Request request, StubApi api) throws IOException;
}
