/*
 * Collects the select-list columns, skipping empty entries, and renders them comma-separated, or
 * as "* " when none remain.
 */
package com.synedex.sql.build;

import java.util.ArrayList;
import java.util.List;

public class Fields {
    List<Field> fields = new ArrayList<>();

    /**
     * Passing an explicit String[] selects the String varargs constructor; a bare new Fields()
     * would match both varargs constructors and would not compile.
     */
    public static final Fields ALL = new Fields(new String[0]);

    public Fields(Field... fields) {
        addField(fields);
    }

    public Fields(String... fields) {
        addField(fields);
    }

    public boolean isEmpty() {
        return fields.isEmpty();
    }

    public Fields addField(Field... fields) {
        for (Field field : fields) {
            if (!field.isEmpty()) {
                this.fields.add(field);
            }
        }
        return this;
    }

    public Fields addField(String... fields) {
        for (String field : fields) {
            // Null and zero-length names are skipped, but a blank such as " " has length 1 and is
            // kept.
            if (field == null || field.length() <= 0) {
                continue;
            }
            this.fields.add(new Field(field));
        }
        return this;
    }

    @Override
    public String toString() {
        // This form ends with a trailing space; the non-empty form does not.
        if (fields.isEmpty()) {
            return "* ";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < fields.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(fields.get(i).toString());
        }
        return sb.toString();
    }
}
