package com.dradalix.baselibrary.rx

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observer of API replies: subclasses handle onNext; onError and onComplete do nothing unless
 * overridden. A reply with code 401 also posts InvalidTokenError (see HttpServer).
 */
abstract class BaseObserver<T> : Observer<T> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
