/*
 * Exposes the inherited getData() string under the name getResult.
 */
package com.shop.vo;

public class ParsedApiResult extends ApiResult {
	public String getResult() { return getData(); }
}
