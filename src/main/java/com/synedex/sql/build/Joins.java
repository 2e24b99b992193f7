/*
 * An ordered list of non-empty joins, rendered one per line; on(...) targets the join added most
 * recently.
 */
package com.synedex.sql.build;

import java.util.ArrayList;
import java.util.List;

public class Joins {
    List<Join> joins = new ArrayList<>();

    public static final Joins EMPTY = new Joins();

    public Joins(Join... joins) {
        join(joins);
    }

    public boolean isEmpty() {
        return joins.isEmpty();
    }

    public Joins join(Join... joins) {
        for (Join join : joins) {
            if (!join.isEmpty()) {
                this.joins.add(join);
            }
        }
        return this;
    }

    /**
     * Returns null when no join has been added yet, so a join must exist before on is called.
     */
    public Conditions on(AbstractCondition... ons) {
        if (!isEmpty()) {
            return joins.get(joins.size() - 1).on(ons);
        }
        return null;
    }

    @Override
    public String toString() {
        // With no joins, the clause is an empty string rather than a blank line.
        if (isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < joins.size(); i++) {
            sb.append(joins.get(i).toString());
            sb.append(System.lineSeparator());
        }
        return sb.toString();
    }
}
