/*
 * Pairs a column name with a value; toString returns only the name, and Upsert reads that name to
 * build its EXCLUDED assignments.
 */
package com.synedex.sql.build;

public class Value {
    protected String field;
    protected Object value;
    public static final Value EMPTY = new Value(null, null);

    public Value(String field, Object value) {
        this.field = field;
        this.value = value;
    }

    public boolean isEmpty() {
        return this.field == null || this.field.isEmpty();
    }

    public String getField() {
        return field;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return field;
    }
}
