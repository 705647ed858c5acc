/*
 * RxJava helpers that subscribe on the io scheduler, deliver on the Android main thread, and end
 * the stream with the given provider's lifecycle.
 */
package com.dradalix.baselibrary.extention

import com.trello.rxlifecycle3.LifecycleProvider
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

inline fun <T> Observable<T>.execute(subscriber : Observer<T>,
                           provider: LifecycleProvider<*>){
    this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(provider.bindToLifecycle())
            .subscribe(subscriber)
}

inline fun <T,R> Observable<T>.executeConvert(subscriber : Observer<R>,crossinline function: (T)->R,
                                 provider: LifecycleProvider<*>){
    this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(provider.bindToLifecycle())
            .map { function.invoke(it) }
            .subscribe(subscriber)
}
