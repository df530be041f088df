/*
 * Contract for a session that exposes its linked state, a settable identity, its request and a
 * reset.
 */
package app.valretia;

import core.SessionRequest;

public interface LinkSession {
    boolean isLinked();

    String getIdentity();

    void setIdentity(String identityId);

    SessionRequest getRequest();

    void reset();
}
