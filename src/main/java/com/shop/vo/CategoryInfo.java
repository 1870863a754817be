/*
 * Empty serializable type with no fields and no data.
 */
package com.shop.vo;

import java.io.Serializable;

public class CategoryInfo implements Serializable {

}
