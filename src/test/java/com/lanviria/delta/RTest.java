/*
 * Checks, by reading R's nested classes through reflection, that each id has top byte 0x7f, that
 * every field of one nested class shares a type byte no other class claims, and that no id
 * repeats.
 */
package com.lanviria.delta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.*;
import org.junit.Test;

public class RTest {
    @Test
    public void eachTypeOwnsOneRangeAndNoIdRepeats() throws Exception {
        Map<Integer, Class<?>> typeOwners = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(field.toString(), 0x7f, id >>> 24);
                if (typeByte == null) {
                    // Bits 16 to 23 hold the type byte, so 0x7f030001 gives 0x03.
                    typeByte = (id >> 16) & 0xff;
                    // A null result from put means no earlier class owned this byte.
                    assertEquals(type.toString(), null, typeOwners.put(typeByte, type));
                }
                assertEquals(field.toString(), (int) typeByte, (id >> 16) & 0xff);
                assertTrue(field.toString(), ids.add(id));
            }
        }
        assertEquals(7, typeOwners.size());
        assertEquals(R.layout.class, typeOwners.get((R.layout.activity_main >> 16) & 0xff));
    }
}
