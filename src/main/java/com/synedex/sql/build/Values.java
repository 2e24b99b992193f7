/*
 * Collects field and value pairs and renders them as a column list followed by a VALUES list.
 * Values that report empty are dropped when added, so kept pairs stay in the order they were
 * added. ValueWithParam entries are written raw. Other values are single-quoted with quotes
 * doubled; a ValueEnum is quoted through getValue, and a String array as a brace literal.
 */
package com.synedex.sql.build;

import com.synedex.core.convertor.ValueEnum;
import com.synedex.sql.build.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class Values {
    List<Value> values = new ArrayList<>();

    public static final Values ALL = new Values();

    public Values(Value... newValues) {
        addValue(newValues);
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    /**
     * The same instance is returned so calls can be chained. Each element is asked isEmpty before
     * it is kept.
     */
    public Values addValue(Value... newValues) {
        for (Value value : newValues) {
            if (!value.isEmpty()) {
                values.add(value);
            }
        }
        return this;
    }

    /**
     * A null or empty field is skipped silently and no Value is made.
     */
    public Values add(String field, Object value) {
        if (!StringUtils.isNullOrEmpty(field)) {
            addValue(new Value(field, value));
        }

        return this;
    }

    public Values addWithParam(String field, String value) {
        if (!StringUtils.isNullOrEmpty(field)) {
            addValue(new ValueWithParam(field, value));
        }

        return this;
    }

    @Override
    public String toString() {
        StringBuilder sbField = new StringBuilder();
        StringBuilder sbValue = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                sbField.append(", ");
                sbValue.append(", ");
            }
            sbField.append(values.get(i).getField());
            // A param value is copied as is, and a null value becomes NULL. The quoting below is
            // skipped.
            if (values.get(i) instanceof ValueWithParam) {
                sbValue.append(values.get(i).getValue() != null ? values.get(i).getValue() : "NULL");
                continue;
            }
            StringBuilder value;
            Object source = values.get(i).getValue();
            if (source != null) {
                if (source instanceof ValueEnum) {
                    value = new StringBuilder("'" + escape(((ValueEnum) source).getValue()) + "'");
                } else if (source instanceof String[]) {
                    // For example, the array a, b"c, null becomes '{"a","b\"c",NULL}'.
                    value = new StringBuilder("'{");
                    String[]strings = (String[])source;
                    for (int j = 0; j < strings.length; j++) {
                        if (j > 0) {
                            value.append(",");
                        }
                        // each element is double-quoted, its backslashes and double quotes escaped, as array literals need
                        value.append(strings[j] == null ? "NULL"
                                : "\"" + escape(strings[j].replace("\\", "\\\\").replace("\"", "\\\"")) + "\"");
                    }
                    value.append("}'");
                } else {
                    value = new StringBuilder("'" + escape(source) + "'");
                }
            } else {
                value = new StringBuilder("NULL");
            }
            sbValue.append(value);
        }

        StringBuilder sb = new StringBuilder();
        // For example, fields id and name give (id, name) VALUES ('1', 'x').
        sb.append("(").append(sbField).append(")").append(' ').append("VALUES ").append("(").append(sbValue).append(")");

        return sb.toString();
    }

    private static String escape(Object val) {
        return String.valueOf(val).replace("'", "''");
    }
}
