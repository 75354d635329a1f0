/*
 * json-lib property filter that excludes a property whenever its name is in the list given to the
 * package-private constructor; the list must not be null.
 */
package com.jalnovia.util;

import java.util.List;

import net.sf.json.util.PropertyFilter;

public class IgnorePropertyFilter implements PropertyFilter {
    // 过滤需要过滤的字段
    private List ignorePro = null;

    IgnorePropertyFilter(List filterProperty) {
        this.ignorePro = filterProperty;
    }

    public boolean apply(Object source, String name, Object value) {
        return ( ignorePro.contains(name)?true:false );
    }
}
