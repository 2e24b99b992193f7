/*
 * Holds a field with its text value, and counts as empty only when the field is null or empty. It
 * prints as the field itself.
 */
package com.synedex.sql.build;

import com.synedex.sql.build.util.StringUtils;

public class ValueWithParam extends Value {
    public static final ValueWithParam EMPTY = new ValueWithParam(null,null);

    public ValueWithParam(String field, String value) {
        super(field, value);
    }

    @Override
    public boolean isEmpty() {
        return StringUtils.isNullOrEmpty(field);
    }

    @Override
    public String toString() {
        return field;
    }
}
