package com.tellenor.jdelivery.util.ext

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 每次 setValue 只向每个观察者分发一次的 LiveData
 */
class SingleLiveData<T> : MutableLiveData<T>() {
    private val mPendingMap = mutableMapOf<Observer<in T>, AtomicBoolean>()

    /**
     * The wrapper registered with LiveData for each caller's observer, so removeObserver can find it.
     */
    private val mWrapperMap = mutableMapOf<Observer<in T>, Observer<in T>>()


    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            // ignore
            return
        }
        // A new observer starts with its flag false, so it never receives the value that was set
        // before it subscribed.
        mPendingMap[observer] = AtomicBoolean(false)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // The map is cleaned up on owner destruction, otherwise the entry would leak.
                mPendingMap.remove(observer)
            }
        })
        super.observe(owner, Observer<T> {
            // The wrapper forwards only if this observer's flag was set by setValue, and clears
            // it, so a resubscribe or lifecycle restart does not replay the last value.
            if (mPendingMap[observer]?.compareAndSet(true, false) == true) {
                observer.onChanged(it)
            }
        }.also { mWrapperMap[observer] = it })
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        mPendingMap[observer] = AtomicBoolean(false)
        // Wrapped like observe, so it gets each value set after it subscribed once, not the last one.
        super.observeForever(Observer<T> {
            if (mPendingMap[observer]?.compareAndSet(true, false) == true) {
                observer.onChanged(it)
            }
        }.also { mWrapperMap[observer] = it })
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        // Called with a caller's observer, or by LiveData itself with the wrapper (removeObservers,
        // owner destroyed).
        val original: Observer<in T> = mWrapperMap.entries.firstOrNull { it.value == observer }?.key ?: observer
        mPendingMap.remove(original)
        val registered: Observer<in T> = mWrapperMap.remove(original) ?: observer
        super.removeObserver(registered)
    }

    @MainThread
    override fun removeObservers(owner: LifecycleOwner) {
        // LiveData removes this owner's wrappers one by one through removeObserver, which drops
        // their flags; other owners' observers keep theirs.
        super.removeObservers(owner)
    }

    @MainThread
    override fun setValue(t: T?) {
        // Every registered observer is marked pending before dispatch so each one gets this value
        // once.
        mPendingMap.forEach {
            it.value.set(true)
        }
        super.setValue(t)
    }


}
