/*
 * Converts one spreadsheet cell value into a value that a setter of the given field type accepts.
 * Cast first returns values that already fit and maps missing values on reference types to null.
 * It then picks a branch by target type, and every numeric branch goes through toNumber, which
 * parses text with BigDecimal.
 */
package com.github.zenlatec.cloud.framework.core.help;

import java.math.BigDecimal;

/**
 * @description : 单元格内容到字段类型的转换
 */
public class TypeCase {

    /**
     * 把单元格内容转换为字段类型，结果交给参数类型正是该字段类型的 setter
     *
     * @param type  字段类型
     * @param value 单元格内容：Double、String、""（空单元格）、Boolean、Byte（错误码）或 null（无单元格）
     * @return 转换后的值；null 或 "" 对 String 以外的引用类型为 null，对基本类型为 0 或 false；未知类型原样返回
     */
    public static Object Cast(Class<?> type, Object value) {

        // Checked first, so "" for a String field stays "" and an object that already fits, such
        // as a Date, comes back as the same instance.
        if (type.isInstance(value)) {
            return value;
        }
        if ((value == null || "".equals(value)) && !type.isPrimitive()) {
            return null;
        }

        if (type == String.class) {
            //数字去掉末尾的 ".0"，如 31.0 为 "31"，13800138000.0 为 "13800138000"
            return value instanceof Number ? new BigDecimal(value.toString()).stripTrailingZeros().toPlainString() : value.toString();
        } else if (type == boolean.class || type == Boolean.class) {
            // Only text equal to true ignoring case gives true, e.g. "TRUE"; "", "null" and a
            // number such as 1.0 all give false.
            return Boolean.valueOf(String.valueOf(value));
        } else if (type == int.class || type == Integer.class) {
            // Narrowing truncates any fraction: 31.9 becomes 31.
            return toNumber(value).intValue();
        } else if (type == long.class || type == Long.class) {
            return toNumber(value).longValue();
        } else if (type == double.class || type == Double.class) {
            return toNumber(value).doubleValue();
        } else if (type == float.class || type == Float.class) {
            return toNumber(value).floatValue();
        } else if (type == short.class || type == Short.class) {
            return toNumber(value).shortValue();
        } else if (type == byte.class || type == Byte.class) {
            return toNumber(value).byteValue();
        } else if (type == BigDecimal.class) {
            // Going through toString turns the Double 0.1 into exactly 0.1, not its long binary
            // expansion.
            return new BigDecimal(toNumber(value).toString());
        }
        return value;
    }

    /**
     * 数字原样返回，文本去掉首尾空白后解析，如 "31" 与 "31.0"；null 或 "" 为 0（仅基本类型会走到这里）
     */
    private static Number toNumber(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        // Trimming lets " 2.5 " parse; text that is not a number throws NumberFormatException.
        return value == null || "".equals(value) ? BigDecimal.ZERO : new BigDecimal(value.toString().trim());
    }
}
