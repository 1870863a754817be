/*
 * An empty serializable type with no fields, so its instances carry no data.
 */
package com.shop.vo;

import java.io.Serializable;

public class LoginResult implements Serializable {

}
