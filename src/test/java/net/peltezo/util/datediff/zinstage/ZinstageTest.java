/*
 * Checks each convention's day count for three date pairs, year fractions for 360, 365 and act/act
 * years, and Main.calculate's text for a good pair and two bad inputs.
 */
package net.peltezo.util.datediff.zinstage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;

import net.peltezo.Main;

import org.junit.Test;

public class ZinstageTest {

    private static Calendar date(int jahr, int monat, int tag) {
        // Months are written 1-based here and made 0-based for Calendar.
        return new GregorianCalendar(jahr, monat - 1, tag);
    }

    /**
     * NASD comes before US here, unlike in the window; the expected arrays follow this order.
     */
    private static final Zinstage[] ALL = {new ZinstageGerman(), new ZinstageGerman2(), new ZinstageNASD(),
        new ZinstageUS(), new ZinstageEnglish(), new ZinstageFrench(), new ZinstageISMA()};

    @Test
    public void countsTheWorkedFiguresInEitherOrder() {
        int[] endOfJanuary = {31, 31, 31, 29, 29, 29, 29};
        int[] endOfFebruary = {32, 32, 32, 30, 31, 31, 31};
        int[] leapYear = {360, 360, 360, 359, 366, 366, 366};
        for (int i = 0; i < ALL.length; i++) {
            assertEquals(ALL[i].toString(), endOfJanuary[i], ALL[i].getZinstage(date(2026, 1, 31), date(2026, 3, 1)));
            assertEquals(ALL[i].toString(), endOfFebruary[i], ALL[i].getZinstage(date(2026, 2, 28), date(2026, 3, 31)));
            // The dates are reversed to exercise the swap in getZinstage, and the span covers 29
            // February 2024.
            assertEquals(ALL[i].toString(), leapYear[i], ALL[i].getZinstage(date(2024, 7, 1), date(2023, 7, 1)));
        }
    }

    @Test
    public void dividesByTheYearOrCutsAtNewYearForActAct() {
        Calendar von = date(2023, 7, 1);
        Calendar bis = date(2024, 7, 1);
        assertEquals(1.0, new ZinstageGerman().getZinsjahre(von, bis), 1e-12);
        assertEquals(366 / 365.0, new ZinstageEnglish().getZinsjahre(von, bis), 1e-12);
        assertEquals(366 / 360.0, new ZinstageFrench().getZinsjahre(von, bis), 1e-12);
        // 2025 gives 31 days over 365; the 2026 slice runs from New Year to New Year and adds
        // nothing.
        assertEquals(31 / 365.0, new ZinstageISMA().getZinsjahre(date(2025, 12, 1), date(2026, 1, 1)), 1e-12);
    }

    @Test
    public void calculatesInTheWindowOrSaysTheDateIsWrong() {
        // Reversed input still yields 184 days of 2023 over 365 plus 182 days of 2024 over 366,
        // 366 days in all.
        assertEquals("366 days = " + (184 / 365.0 + 182 / 366.0) + " years",
            Main.calculate("2024-07-01", "2023-07-01", new ZinstageISMA()));
        // 30 February fails under strict parsing; an empty field fails too.
        assertTrue(Main.calculate("2023-02-30", "2024-07-01", new ZinstageISMA()).startsWith("Not a date"));
        assertTrue(Main.calculate("2023-07-01", "", new ZinstageISMA()).startsWith("Not a date"));
    }
}
