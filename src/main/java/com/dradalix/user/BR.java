/*
 * Holds integer ids: _all is 0 and control is 1.
 */
package com.dradalix.user;

public class BR {
  public static final int _all = 0;

  public static final int control = 1;
}
