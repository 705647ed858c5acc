/*
 * A ViewModel that keeps the Context given at construction and defines no other members.
 */
package com.dradalix.user.module.notify.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel

class NotifyModel(private val context: Context):ViewModel(){



}
