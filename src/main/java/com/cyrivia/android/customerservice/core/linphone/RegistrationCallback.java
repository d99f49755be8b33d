/*
 * Base class of empty registration-state hooks; subclasses override only the states they react to.
 */
package com.cyrivia.android.customerservice.core.linphone;

@SuppressWarnings("unused")
public abstract class RegistrationCallback {
    public void registrationOk() {
    }

    public void registrationCleared() {

    }

    public void registrationFailed() {

    }

    public void registrationNone() {

    }

    public void registrationProgress() {

    }
}
