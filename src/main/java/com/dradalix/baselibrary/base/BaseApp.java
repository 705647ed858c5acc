/*
 * Creates the app-wide Dagger graph in onCreate and keeps it for the life of the process.
 * ApplicationModule receives the Application itself as its Context. Screens later fetch the graph
 * with getAppComponent to build their own components.
 */
package com.dradalix.baselibrary.base;

import android.app.Application;

import com.dradalix.baselibrary.injection.component.AppComponent;
import com.dradalix.baselibrary.injection.component.DaggerAppComponent;
import com.dradalix.baselibrary.injection.module.ApplicationModule;

/**
 * Builds the AppComponent that every BaseMvpAct and BaseMvpFrag hangs its ActivityComponent on.
 */
public class BaseApp extends Application {
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity or fragment is created, so the component
        // exists by the time they cast getApplication() and call getAppComponent.
        appComponent = DaggerAppComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
