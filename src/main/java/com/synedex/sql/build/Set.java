package com.synedex.sql.build;

public class Set {
    protected String field;
    protected Object value;
    public static final Set EMPTY = new Set(null, null);

    public Set(String field, Object value) {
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
        // single quotes inside the literal are doubled so the value cannot end it early
        return this.field + " = " + (value != null ? "'" + value.toString().replace("'", "''") + "'" : "NULL");
    }
}
