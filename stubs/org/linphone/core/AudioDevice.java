/* Stand-in for Linphone's AudioDevice (see Core): an output the core can route the call to. */
package org.linphone.core;

public class AudioDevice {
    public enum Type {
        Earpiece, Speaker, Headset, Bluetooth
    }

    private final Type type;

    AudioDevice(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
