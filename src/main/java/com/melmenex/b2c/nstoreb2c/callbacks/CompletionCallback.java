/*
 * Callback with no arguments, invoked once some operation finishes.
 */
package com.melmenex.b2c.nstoreb2c.callbacks;

public interface CompletionCallback {
    void onComplete();
}
