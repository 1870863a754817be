/*
 * Empty marker interface with no methods, so implementing it adds no behaviour.
 */
package com.j1j2.utils.adapter;

public interface AdapterMarker {

}
