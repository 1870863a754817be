/*
 * An empty serializable type with no fields or methods.
 */
package com.shop.vo;

import java.io.Serializable;

public class ResponseRecord implements Serializable {

}
