/*
 * Callback for RefreshSubject: updateStatus receives whatever object the subject broadcasts.
 */
package com.zq.cofofitapp.obsever;

public interface Observer {
    void updateStatus(Object object);
}
