package com.synedex.sql.build.util;

public class TableUtils {
    /**
     * The table of a bean class: its simple name in lower snake case (UserAccount gives user_account).
     */
    public static String getTableName(Class<?> beanClass) {
        return beanClass.getSimpleName().replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
    }
}
