/* Stand-in for Linphone's ProxyConfig (see Factory): one SIP account. */
package org.linphone.core;

public class ProxyConfig {
    final String username;
    final String password;
    final String domain;
    final TransportType transport;

    ProxyConfig(String username, String password, String domain, TransportType transport) {
        this.username = username;
        this.password = password;
        this.domain = domain;
        this.transport = transport;
    }
}
