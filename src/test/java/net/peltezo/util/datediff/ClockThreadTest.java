/*
 * Starts a ClockThread on a bare text field and, half a second later, expects the field to hold a
 * medium date-time within two seconds of now. The thread must then end within two seconds of an
 * interrupt.
 */
package net.peltezo.util.datediff;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.DateFormat;

import javax.swing.JTextField;

import org.junit.Test;

public class ClockThreadTest {

    @Test
    public void showsTheCurrentTimeUntilInterrupted() throws Exception {
        JTextField field = new JTextField();
        ClockThread clock = new ClockThread(field);
        clock.start();
        Thread.sleep(500);
        // Parsing with the default locale fails the test if the text is not in that format.
        long shown = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM).parse(field.getText()).getTime();
        assertTrue(field.getText(), Math.abs(System.currentTimeMillis() - shown) < 2000);
        clock.interrupt();
        clock.join(2000);
        assertFalse(clock.isAlive());
    }
}
