/*
 * Three checks of the static helpers in Utills: timestamp format, phone-number normalising and
 * password encoding.
 */
package com.example.fresher;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.GregorianCalendar;

/** The payment helpers. android.util.Base64 needs the Android host. */
@RunWith(RobolectricTestRunner.class)
public class UtillsTest {
    @Test
    public void timestampHasTheDay() {
        // Calendar months count from zero, so month 11 prints as 12; the pattern is a four-digit
        // year, then month, day, hour, minute and second at two digits each.
        assertEquals("20261216185419", Utills.getTimestamp().format(new GregorianCalendar(2026, 11, 16, 18, 54, 19).getTime()));
    }

    @Test
    public void phoneNumbersComeOutIn254Form() {
        // Empty input stays empty; a leading 0, +254 or 254 all yield 254 followed by the
        // remaining nine digits.
        assertEquals("", Utills.sanitizePhoneNumber(""));
        assertEquals("254712345678", Utills.sanitizePhoneNumber("0712345678"));
        assertEquals("254712345678", Utills.sanitizePhoneNumber("+254712345678"));
        assertEquals("254712345678", Utills.sanitizePhoneNumber("254712345678"));
    }

    @Test
    public void passwordIsBase64OfShortcodePasskeyAndTimestamp() {
        String password = Utills.getPassword("174379", "passkey", "20261216185419");
        assertEquals("174379passkey20261216185419", new String(Base64.getDecoder().decode(password), StandardCharsets.UTF_8));
    }
}
