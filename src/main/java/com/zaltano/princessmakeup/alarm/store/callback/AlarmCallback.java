/*
 * Receives one result object from an asynchronous alarm store task.
 */
package com.zaltano.princessmakeup.alarm.store.callback;

public interface AlarmCallback {
    public void onResult(Object entity);
}
