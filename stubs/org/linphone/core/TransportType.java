/* Stand-in for Linphone's TransportType (see Factory). */
package org.linphone.core;

public enum TransportType {
    Udp, Tcp, Tls
}
