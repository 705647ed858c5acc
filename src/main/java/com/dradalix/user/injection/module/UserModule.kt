/*
 * Dagger module that stores the Context passed to its constructor. It supplies that same instance
 * as the Context binding in PerComponentScope.
 */
package com.dradalix.user.injection.module

import android.content.Context
import com.dradalix.baselibrary.injection.PerComponentScope
import dagger.Module
import dagger.Provides

@Module
class UserModule {
    private val context: Context
    constructor(context: Context) {
        this.context = context
    }

    @Provides
    @PerComponentScope
    fun providesContext(): Context {
        return context
    }
}
