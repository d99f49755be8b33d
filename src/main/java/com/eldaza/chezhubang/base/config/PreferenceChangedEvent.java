package com.eldaza.chezhubang.base.config;

import com.eldaza.chezhubang.base.utils.manager.UserPreference;

/** A filter chosen on the filter page (EventBus), with the page that asked for it. */
public class PreferenceChangedEvent {
    private final String source;
    private final UserPreference preference;

    public PreferenceChangedEvent(String source, UserPreference preference) {
        this.source = source;
        this.preference = preference;
    }

    public String getSource() { return source; }
    public UserPreference getPreference() { return preference; }
}
