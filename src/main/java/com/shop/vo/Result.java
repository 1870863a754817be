/*
 * An empty serializable type; its instances hold no data.
 */
package com.shop.vo;

import java.io.Serializable;

public class Result implements Serializable {

}
