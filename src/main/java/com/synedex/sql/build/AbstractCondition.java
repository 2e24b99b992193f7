/*
 * Base type for single and grouped conditions; each one carries the Logic that joins it to the
 * sibling before it and reports whether it is empty.
 */
package com.synedex.sql.build;

public abstract class AbstractCondition {
    protected Logic logic;

    public abstract boolean isEmpty();
}
