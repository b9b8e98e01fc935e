/*
 * Converts between a position and an index, in both directions.
 */
package com.melmenex.b2c.nstoreb2c.callbacks;

public interface IndexConverter {
    int toIndex(int position);
    int toPosition(int index);
}
