/*
 * Keeps a list of observers and passes one object to each of them, in the order they were added.
 */
package com.zq.cofofitapp.obsever;

import java.util.ArrayList;
import java.util.List;

public class RefreshSubject {
    private final List<Observer> observers = new ArrayList<>();

    public void addObserver(Observer observer) {
        // Duplicates are allowed and are notified once per entry. remove drops only the first
        // matching entry.
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    public void notifyAllObservers(Object object) {
        // Looping over a copy lets an observer add or remove observers during the call without a
        // ConcurrentModificationException.
        for (Observer observer : new ArrayList<>(observers)) {
            observer.updateStatus(object);
        }
    }
}
