package com.dradalix.baselibrary.mvp;

import android.content.Context;

import com.dradalix.baselibrary.extention.CommonExtensionKt;
import com.dradalix.baselibrary.utils.CalcSignUtils;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;

import javax.inject.Inject;

/**
 * Base of every presenter. provider and context are filled by BasePresenter_MembersInjector from
 * the ActivityComponent; the view is handed in by the screen with setView.
 */
public class BasePresenter<T extends BaseView> {
    @Inject
    public LifecycleProvider<?> provider;

    @Inject
    public Context context;

    protected T view;

    public void setView(T view) {
        this.view = view;
    }

    public T getView() {
        return view;
    }

    public LifecycleProvider<?> getProvider() {
        return provider;
    }

    /**
     * Signs a path relative to the API base, e.g. "app/v2/index"; callers append "&k=v".
     */
    public String calcSign(String path) {
        return CalcSignUtils.calcSign(context, path);
    }

    /**
     * Same as the Observable.execute extension: IO upstream, results on the main thread, disposed
     * with the provider's lifecycle.
     */
    public <R> void execute(Observable<R> observable, Observer<R> observer,
                            LifecycleProvider<?> provider) {
        CommonExtensionKt.execute(observable, observer, provider);
    }
}
