/* Stand-in for Linphone's CallParams (see Factory): no settings of its own here. */
package org.linphone.core;

public class CallParams {
}
