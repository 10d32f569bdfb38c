// Stands in for androidx.lifecycle.LiveData: a value handed to its observers on the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike LiveData, setValue never checks that it runs on the main thread. Every postValue is also
 * delivered, rather than only the last pending one.
 */
public class LiveData {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Observer> observers = new ArrayList<>();
    private Object value;
    private boolean hasValue;

    /** The owner's lifecycle is not tracked: the observer stays until removed. */
    public void observe(Object owner, Observer observer) {
        observers.add(observer);
        if (observers.size() == 1) {
            onActive();
        }
        if (hasValue) {
            observer.onChanged(value);
        }
    }

    public void removeObserver(Observer observer) {
        if (observers.remove(observer) && observers.isEmpty()) {
            onInactive();
        }
    }

    public Object getValue() {
        return value;
    }

    public void postValue(Object value) {
        mainHandler.post(() -> setValue(value));
    }

    public void setValue(Object value) {
        this.value = value;
        hasValue = true;
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onChanged(value);
        }
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }
}
