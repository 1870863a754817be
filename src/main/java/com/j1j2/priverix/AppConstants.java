/*
 * Final class with no fields or methods, so it holds no constants.
 */
package com.j1j2.priverix;

public final class AppConstants {
}
