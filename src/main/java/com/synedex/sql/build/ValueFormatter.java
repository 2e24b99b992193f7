/*
 * Turns an Operation and its operand values into the tail of an SQL condition, always starting
 * with the operation's own toString text. format writes the operands as quoted literals, with
 * single quotes doubled by escape. formatWithParam appends the operands as given, with no quotes
 * or escaping. Both methods check how many operands each operation needs. They throw
 * IllegalArgumentException when the count is wrong or the operation is not listed.
 */
package com.synedex.sql.build;

public class ValueFormatter {

    /**
     * Each case group checks its argument count first, then writes the operation text and the
     * operands. The result is returned as one string.
     */
    public static String format(Operation operation, Object... args) throws IllegalArgumentException {
        StringBuilder sb = new StringBuilder();
        switch (operation) {
            case IsNull:
            case IsNotNull:
                sb.append(operation.toString());
                break;
            case Equals:
            case NotEquals:
            case LessThan:
            case LessThanOREqual:
            case GreaterThan:
            case GreaterThanOREqual:
            case Like:
            case NotLike:
                // A varargs call with no values gives a zero-length array and is rejected here. An
                // explicitly null array is also rejected. A single null value passes as an array
                // of length one.
                if (args == null || args.length != 1) {
                    String msg = "操作\"" + operation + "\"必须有并只有一个值";
                    throw new IllegalArgumentException(msg);
                }
                Object val = args[0];
                sb.append(operation.toString());
                // A null value becomes the bare keyword NULL instead of a quoted literal. For
                // example, O'Brien is written 'O''Brien' right after the operation text.
                sb.append(val != null ? "'" + escape(val) + "'" : "NULL");
                break;
            case Contains:
            case NotContains:
                if (args == null || args.length != 1) {
                    String msg = "操作\"" + operation + "\"必须有并只有一个值";
                    throw new IllegalArgumentException(msg);
                }
                val = args[0];
                sb.append(operation.toString());
                // Here a space follows the operation text, and the value is wrapped in % on both
                // sides. For example, abc gives '%abc%'.
                sb.append(" '%");
                sb.append(escape(val));
                sb.append("%'");
                break;
            case StartWiths:
            case NotStartWiths:
                if (args == null || args.length != 1) {
                    String msg = "操作\"" + operation + "\"必须有并只有一个值";
                    throw new IllegalArgumentException(msg);
                }
                val = args[0];
                // The wildcard goes only after the value. For example, abc gives '%' only at the
                // end: 'abc%'.
                sb.append(operation.toString());
                sb.append(" '");
                sb.append(escape(val));
                sb.append("%'");
                break;
            case EndWiths:
            case NotEndWiths:
                if (args == null || args.length != 1) {
                    String msg = "操作\"" + operation + "\"必须有并只有一个值";
                    throw new IllegalArgumentException(msg);
                }
                val = args[0];
                // The wildcard goes only before the value. For example, abc gives '%abc'.
                sb.append(operation.toString());
                sb.append(" '%");
                sb.append(escape(val));
                sb.append("'");
                break;
            case Between:
            case NotBetween:
                if (args == null || args.length != 2) {
                    String msg = "操作\"" + operation + "\"必须有并只有2个值";
                    throw new IllegalArgumentException(msg);
                }
                Object val1 = args[0];
                Object val2 = args[1];
                sb.append(operation.toString());
                // Both bounds are quoted separately and joined by AND. For example, 1 and 5 give
                // '1' AND '5'.
                sb.append("'");
                sb.append(escape(val1));
                sb.append("' AND '");
                sb.append(escape(val2));
                sb.append("'");
                break;
            case In:
            case NotIn:
                // Any positive number of values is accepted. For example, a, b, c give
                // ('a','b','c'), and zero values are rejected.
                if (args != null && args.length > 0) {
                    sb.append(operation.toString());
                    sb.append('(');
                    for (int i = 0; i < args.length; i++) {
                        if (i > 0) {
                            sb.append(',');
                        }
                        sb.append('\'');
                        sb.append(escape(args[i]));
                        sb.append("'");
                    }
                    sb.append(')');
                } else {
                    String msg = "操作\"" + operation + "\"必须有1个及以上的值";
                    throw new IllegalArgumentException(msg);
                }
                break;
            // Any operation not listed above ends up here.
            default:
                String msg = "未支持操作\"" + operation + "\"";
                throw new IllegalArgumentException(msg);
        }
        return sb.toString();
    }

    /**
     * Operands go through StringBuilder.append(Object), that is String.valueOf, without quoting.
     * So the caller passes text that is already written as it should appear in the SQL.
     */
    public static String formatWithParam(Operation operation, Object... args) throws IllegalArgumentException {
        StringBuilder sb = new StringBuilder();
        switch (operation) {
            case IsNull:
            case IsNotNull:
                sb.append(operation.toString());
                break;
            case Equals:
            case NotEquals:
            case LessThan:
            case LessThanOREqual:
            case GreaterThan:
            case GreaterThanOREqual:
                if (args == null || args.length != 1) {
                    String msg = "操作\"" + operation + "\"必须有并只有一个值";
                    throw new IllegalArgumentException(msg);
                }
                Object val = args[0];
                // A single space separates the operation text from the operand. For example, ?
                // gives the operation text, a space, then ?.
                sb.append(operation.toString()).append(' ').append(val);
                break;
            // Pattern-matching operations have no form without quotes in this method, so they
            // always throw.
            case Like:
            case NotLike:
            case Contains:
            case NotContains:
            case StartWiths:
            case NotStartWiths:
            case EndWiths:
            case NotEndWiths:
                String msg = "操作\"" + operation + "\"暂不支持参数条件";
                throw new IllegalArgumentException(msg);
            case Between:
            case NotBetween:
                if (args == null || args.length != 2) {
                    msg = "操作\"" + operation + "\"必须有并只有2个值";
                    throw new IllegalArgumentException(msg);
                }
                Object val1 = args[0];
                Object val2 = args[1];
                sb.append(operation.toString());
                // Unlike the single-value case, no space is added between the operation text and
                // the first bound.
                sb.append(val1);
                sb.append(" AND ");
                sb.append(val2);
                break;
            case In:
            case NotIn:
                if (args != null && args.length > 0) {
                    sb.append(operation.toString());
                    sb.append('(');
                    for (int i = 0; i < args.length; i++) {
                        if (i > 0) {
                            sb.append(',');
                        }
                        // Operands are joined by commas with no spaces. For example, ? and ? give
                        // (?,?).
                        sb.append(args[i]);
                    }
                    sb.append(')');
                } else {
                    msg = "操作\"" + operation + "\"必须有1个及以上的值";
                    throw new IllegalArgumentException(msg);
                }
                break;
            default:
                msg = "未支持操作\"" + operation + "\"";
                throw new IllegalArgumentException(msg);
        }
        return sb.toString();
    }

    /**
     * String.valueOf turns null into the text null. Each single quote is doubled so the value
     * stays inside one quoted literal.
     */
    private static String escape(Object val) {
        return String.valueOf(val).replace("'", "''");
    }
}
