/*
 * Builds an INSERT statement from a table name and a Values collection that supplies the rest of
 * the text.
 */
package com.synedex.sql.build;

public class Insert {
    String table;
    Values values;

    public Insert(String table) {
        this.table = table;
        values = new Values();
    }

    public Insert(String table, Values values) {
        this.table = table;
        this.values = values;
    }

    /**
     * Returns the Values rather than this Insert, so chained calls continue on Values.
     */
    public Values value(String field, Object value) {
        this.values.addValue(new Value(field, value));
        return this.values;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder()
            .append("INSERT INTO ");
        sb.append(table);
        // No space is added after the table name, so any separator must come from Values.toString.
        sb.append(values.toString());
        return sb.toString();
    }
}
