/*
 * Declares only the _all binding id, with value zero.
 */
package com.norvano.family360;

public class BR {
  public static final int _all = 0;
}
