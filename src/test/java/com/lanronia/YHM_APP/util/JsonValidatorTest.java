/*
 * Checks that JsonValidator accepts a complete server-style reply and rejects JSON cut off
 * mid-value, the empty string and null.
 */
package com.lanronia.YHM_APP.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonValidatorTest {

    @Test
    public void acceptsJsonAndRejectsBrokenText() {
        JsonValidator validator = new JsonValidator();
        assertTrue(validator.isValid("{\"error\":0,\"err_msg\":\"\",\"result\":[{\"id\":\"1\"}]}"));
        assertFalse(validator.isValid("{\"error\":0,\"result\":[{\"id\":"));
        assertFalse(validator.isValid(""));
        assertFalse(validator.isValid(null));
    }
}
