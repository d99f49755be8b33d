/*
 * Stand-in for Linphone's AccountCreator (see Core): collects the account's fields; createProxyConfig
 * adds the account to the core, which registers it.
 */
package org.linphone.core;

public class AccountCreator {
    private final Core core;
    private String language;
    private String username;
    private String password;
    private String domain;
    private String displayName;
    private TransportType transport;

    AccountCreator(Core core) {
        this.core = core;
    }

    public void reset() {
        username = null;
        password = null;
        domain = null;
        displayName = null;
        transport = null;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public TransportType getTransport() {
        return transport;
    }

    public void setTransport(TransportType transport) {
        this.transport = transport;
    }

    public ProxyConfig createProxyConfig() {
        ProxyConfig proxyConfig = new ProxyConfig(username, password, domain, transport);
        core.addProxyConfig(proxyConfig);
        return proxyConfig;
    }
}
