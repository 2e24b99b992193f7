/*
 * Holds the ordered column assignments for an UPDATE and renders them separated by commas, leaving
 * out any entry whose column name is null or empty.
 */
package com.synedex.sql.build;

import com.synedex.sql.build.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class Sets {
    List<Set> sets;
    public static final Sets ALL = new Sets();

    public Sets(Set... newSets) {
        this.sets = new ArrayList<>();
        this.addSet(newSets);
    }

    public boolean isEmpty() {
        return this.sets.isEmpty();
    }

    /**
     * Each element must be non-null because isEmpty is called on it; duplicates are kept in call
     * order.
     */
    public void addSet(Set... newSets) {
        for (Set set: newSets) {
            if (!set.isEmpty()) {
                this.sets.add(set);
            }
        }
    }

    public Sets add(String field, Object value) {
        if (!StringUtils.isNullOrEmpty(field)) {
            this.addSet(new Set(field, value));
        }
        return this;
    }

    public Sets addWithParam(String field, String value) {
        if (!StringUtils.isNullOrEmpty(field)) {
            this.addSet(new SetWithParam(field, value));
        }
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // Example: assignments a = "1" and b = null render as a = '1', b = NULL.
        for (int i = 0; i < this.sets.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }

            sb.append(this.sets.get(i).toString());
        }

        return sb.toString();
    }
}
