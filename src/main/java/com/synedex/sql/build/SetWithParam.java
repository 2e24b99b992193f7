/*
 * Assignment whose value is written unquoted, e.g. qty = :qty rather than qty = ':qty'.
 */
package com.synedex.sql.build;

public class SetWithParam extends Set {
    public SetWithParam(String field, String value) {
        super(field, value);
    }

    @Override
    public String toString() {
        return this.field + " = " + this.value;
    }
}
