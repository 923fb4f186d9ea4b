/*
 * Hostname verifier for TLS connections that passes each hostname and session to verifyHost and
 * returns its boolean verdict unchanged.
 */
package org.garbevio.tools.core.data;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class FirebaseHostnameVerifier
implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return FirebaseRepository$httpClient$1$1$1.verifyHost(hostname, session);
    }
}
