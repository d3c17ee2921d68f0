/*
 * Pins the results of TypeCase.Cast for each supported target type, for a type it passes through
 * unchanged, and for missing cell values on reference and primitive targets.
 */
package com.github.zenlatec.cloud.framework.core.help;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.jupiter.api.Test;

class TypeCaseTest {

    @Test
    void castsCellValuesToFieldTypes() {
        assertEquals("0.5", TypeCase.Cast(String.class, 0.5));
        assertEquals("true", TypeCase.Cast(String.class, true));
        // The Double 31.9 is truncated, not rounded.
        assertEquals(31L, TypeCase.Cast(Long.class, 31.9));
        assertEquals(2.5f, TypeCase.Cast(float.class, " 2.5 "));
        // A Byte is not a Short, so it is narrowed through toNumber.
        assertEquals((short) 7, TypeCase.Cast(Short.class, (byte) 7));
        assertEquals((byte) 7, TypeCase.Cast(byte.class, 7.0));
        assertEquals(new BigDecimal("0.1"), TypeCase.Cast(BigDecimal.class, 0.1));
        assertEquals(true, TypeCase.Cast(boolean.class, "TRUE"));
        Date date = new Date();
        assertSame(date, TypeCase.Cast(Date.class, date));
        // Date has no branch, so the text comes back unchanged rather than parsed.
        assertEquals("x", TypeCase.Cast(Date.class, "x"));
        assertThrows(NumberFormatException.class, () -> TypeCase.Cast(Integer.class, "abc"));
    }

    @Test
    void castsMissingValuesToNullOrZero() {
        // "" already is a String, so it is returned before the missing-value rule could turn it
        // into null.
        assertEquals("", TypeCase.Cast(String.class, ""));
        assertNull(TypeCase.Cast(String.class, null));
        assertNull(TypeCase.Cast(Integer.class, ""));
        assertNull(TypeCase.Cast(Boolean.class, null));
        // Primitive targets cannot hold null, so missing values become 0, 0.0 or false.
        assertEquals(0, TypeCase.Cast(int.class, ""));
        assertEquals(0.0, TypeCase.Cast(double.class, null));
        assertEquals(false, TypeCase.Cast(boolean.class, ""));
    }
}
