/*
 * Null-tolerant emptiness check for lists: a null list counts as empty.
 */
package com.lanronia.YHM_APP.util;

import java.util.List;

public class ListUtils {

    public static <T> boolean isEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }
}
