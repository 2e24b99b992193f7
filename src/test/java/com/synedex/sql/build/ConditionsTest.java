/*
 * Checks how Condition and ConditionWithParam render every Operation on column a, which value
 * counts they refuse, and how Conditions groups nested conditions. Literal values are always
 * quoted, with single quotes doubled, while placeholder values are written raw. Empty conditions
 * and empty groups drop out of the text.
 */
package com.synedex.sql.build;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ConditionsTest {
    /**
     * Numbers are quoted like strings, so 1 renders as '1'.
     */
    private static String condition(Operation operation, Object... value) {
        return new Condition("a", operation, value).toString();
    }

    /**
     * Values here are placeholders and appear without quotes.
     */
    private static String param(Operation operation, String... value) {
        return new ConditionWithParam("a", operation, value).toString();
    }

    @Test
    void rendersEachOperation() {
        assertEquals("a = 'O''Neil'", condition(Operation.Equals, "O'Neil"));
        assertEquals("a <> '1'", condition(Operation.NotEquals, 1));
        assertEquals("a < '1'", condition(Operation.LessThan, 1));
        assertEquals("a <= '1'", condition(Operation.LessThanOREqual, 1));
        assertEquals("a > '1'", condition(Operation.GreaterThan, 1));
        assertEquals("a >= '1'", condition(Operation.GreaterThanOREqual, 1));
        // Each IN value is quoted separately and joined by a comma with no space.
        assertEquals("a IN ('1','2')", condition(Operation.In, 1, 2));
        assertEquals("a NOT IN ('1')", condition(Operation.NotIn, 1));
        assertEquals("a BETWEEN '1' AND 'O''Neil'", condition(Operation.Between, 1, "O'Neil"));
        assertEquals("a NOT BETWEEN '1' AND '2'", condition(Operation.NotBetween, 1, 2));
        assertEquals("a LIKE 'x%'", condition(Operation.Like, "x%"));
        assertEquals("a NOT LIKE 'x%'", condition(Operation.NotLike, "x%"));
        assertEquals("a LIKE  '%x%'", condition(Operation.Contains, "x"));
        assertEquals("a NOT LIKE  '%x%'", condition(Operation.NotContains, "x"));
        assertEquals("a LIKE  'x%'", condition(Operation.StartWiths, "x"));
        assertEquals("a NOT LIKE  'x%'", condition(Operation.NotStartWiths, "x"));
        assertEquals("a LIKE  '%x'", condition(Operation.EndWiths, "x"));
        assertEquals("a NOT LIKE  '%x'", condition(Operation.NotEndWiths, "x"));
        // IsNull and IsNotNull take no values.
        assertEquals("a IS NULL", condition(Operation.IsNull));
        assertEquals("a IS NOT NULL", condition(Operation.IsNotNull));
    }

    @Test
    void rendersOperationsWithParams() {
        assertEquals("a =  ?", param(Operation.Equals, "?"));
        assertEquals("a IN (?,?)", param(Operation.In, "?", "?"));
        assertEquals("a BETWEEN ? AND ?", param(Operation.Between, "?", "?"));
        assertEquals("a NOT BETWEEN ? AND ?", param(Operation.NotBetween, "?", "?"));
        assertEquals("a IS NOT NULL", param(Operation.IsNotNull));
    }

    @Test
    void refusesWrongValueCountsAndLikeAsParam() {
        // Equals and Contains need exactly one value, Between needs two, and In needs at least
        // one.
        assertThrows(IllegalArgumentException.class, () -> condition(Operation.Equals, 1, 2));
        assertThrows(IllegalArgumentException.class, () -> condition(Operation.Contains));
        assertThrows(IllegalArgumentException.class, () -> condition(Operation.Between, 1));
        assertThrows(IllegalArgumentException.class, () -> condition(Operation.In));
        assertThrows(IllegalArgumentException.class, () -> param(Operation.Between, "?"));
        // Like is refused as a parameter even with a single placeholder.
        assertThrows(IllegalArgumentException.class, () -> param(Operation.Like, "?"));
    }

    @Test
    void groupsNestedConditionsAndSkipsEmptyOnes() {
        // Condition.EMPTY is skipped, so the inner group renders as b = '2' OR c IS NULL.
        Conditions inner = new Conditions(new Condition("b", Operation.Equals, 2),
                new Condition(Logic.OR, "c", Operation.IsNull), Condition.EMPTY);
        // The empty group is dropped and and(inner) nests the inner group, giving (a = '1' AND (b
        // = '2' OR c IS NULL)).
        Conditions where = new Conditions(new Condition("a", Operation.Equals, 1), new Conditions())
                .and(inner);
        assertEquals("(a = '1' AND (b = '2' OR c IS NULL))", where.toString());

        // The empty group and EMPTY add nothing, so the lone condition prints without parentheses.
        Select select = new Select("t").where("a", Operation.IsNull).or(new Conditions(), Condition.EMPTY);
        assertEquals("SELECT * " + System.lineSeparator() + "FROM t" + System.lineSeparator()
                + "WHERE a IS NULL" + System.lineSeparator(), select.toString());
    }
}
