/*
 * An empty serializable type that holds no data.
 */
package com.shop.vo;

import java.io.Serializable;

public class UserInfo implements Serializable {

}
