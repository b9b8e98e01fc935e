package com.melmenex.b2c.nstoreb2c.model2;

/**
 * One text item handed to an ItemsCallback.
 */
public class TextRecord {
}
