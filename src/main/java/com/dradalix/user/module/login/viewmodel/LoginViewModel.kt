/*
 * An AndroidX ViewModel subclass that adds no fields or methods of its own.
 */
package com.dradalix.user.module.login.viewmodel

import androidx.lifecycle.ViewModel

class LoginViewModel:ViewModel() {
}
