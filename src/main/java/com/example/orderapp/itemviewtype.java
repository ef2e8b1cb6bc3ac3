/*
 * Declares an empty interface with no methods or constants.
 */
package com.example.orderapp;

public interface itemviewtype {
}
