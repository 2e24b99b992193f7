/*
 * Adds a conflict clause to the Insert text: the conflict columns joined by commas, then every
 * inserted column set to its EXCLUDED value. Example: conflict {"id"} with values a and b appends
 * ON CONFLICT (id) and DO UPDATE SET a = EXCLUDED.a,b = EXCLUDED.b on new lines.
 */
package com.synedex.sql.build;

import java.util.List;

public class Upsert extends Insert {
    /**
     * 唯一约束
     */
    private String[] conflict;

    public Upsert(String table, String[] conflict) {
        super(table);
        this.conflict = conflict;
    }

    public Upsert(String table, String[] conflict, Values values) {
        super(table, values);
        this.conflict = conflict;
    }

    @Override
    public String toString() {
        StringBuilder insert = new StringBuilder(super.toString());
        // Uses "\n" rather than the platform separator; conflict must be non-null.
        insert.append("\nON CONFLICT (");
        for (int i = 0; i < conflict.length; i++) {
            if (i > 0) {
                insert.append(",");
            }
            insert.append(this.conflict[i]);
        }
        insert.append(")\nDO UPDATE SET ");
        List<Value> values = this.values.values;
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                insert.append(",");
            }
            insert.append(values.get(i).field);
            insert.append(" = ");
            insert.append("EXCLUDED.");
            insert.append(values.get(i).field);
        }
        return insert.toString();
    }
}
