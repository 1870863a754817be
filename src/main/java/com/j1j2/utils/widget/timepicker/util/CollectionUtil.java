/*
 * Null-tolerant emptiness check for collections.
 */
package com.j1j2.utils.widget.timepicker.util;

import java.util.Collection;

public class CollectionUtil {

    /**
     * 集合是否为空或元素个数为0
     */
    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
