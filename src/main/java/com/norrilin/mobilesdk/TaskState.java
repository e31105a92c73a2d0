/*
 * The state of one of the SDK's background tasks (validation, activation, cropping, card
 * processing), kept in AppContext.
 */
package com.norrilin.mobilesdk;

public enum TaskState {
    NEVER_STARTED,
    RUNNING,
    FINISHED,
    CANCELED
}
