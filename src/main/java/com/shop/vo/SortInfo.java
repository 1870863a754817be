package com.shop.vo;

public class SortInfo extends ApiResult {
	public String getResult() { return getData(); }
}
