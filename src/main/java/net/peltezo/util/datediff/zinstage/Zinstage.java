package net.peltezo.util.datediff.zinstage;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * An interest-day convention: counts the interest days between two dates and the interest time in years.
 */
public abstract class Zinstage {

    protected boolean verzinsungErsterTag;
    protected boolean verzinsungLetzterTag;
    /**
     * Interest days of a month, and of February; -1 means the month's actual days.
     */
    protected int zinsmonat;
    protected int zinsmonatFeb;
    /**
     * Interest days of a year; -1 means the actual days of each year (act/act).
     */
    protected int zinsjahr;
    protected String name;

    /**
     * Days = capped end day - capped start day + the interest length of each month from the start
     * month up to the end month. Example with 30-day months, 2026-01-31 to 2026-03-01: 1 - 30 + 30
     * + 30 = 31. The two flags then add or remove one day each.
     */
    public int getZinstage(Calendar von, Calendar bis) {
        if (von.after(bis)) {
            return getZinstage(bis, von);
        }
        int jahr = von.get(Calendar.YEAR);
        int monat = von.get(Calendar.MONTH);
        int tage = tag(bis) - tag(von);
        while (jahr < bis.get(Calendar.YEAR) || monat < bis.get(Calendar.MONTH)) {
            tage += monatslaenge(jahr, monat);
            if (++monat > Calendar.DECEMBER) {
                monat = Calendar.JANUARY;
                jahr++;
            }
        }
        if (verzinsungErsterTag) {
            tage++;
        }
        if (!verzinsungLetzterTag) {
            tage--;
        }
        return tage;
    }

    public double getZinsjahre(Calendar von, Calendar bis) {
        // Fixed years divide by the year length, for example 366 days / 360.
        if (zinsjahr != -1) {
            return (double) getZinstage(von, bis) / zinsjahr;
        }
        if (von.after(bis)) {
            return getZinsjahre(bis, von);
        }
        // act/act: each calendar year's part over that year's actual days
        double jahre = 0;
        // Act/act cuts the period at each New Year and divides each part by that year's 365 or 366
        // days. Example: 2023-07-01 to 2024-07-01 = 184/365 + 182/366.
        for (int jahr = von.get(Calendar.YEAR); jahr <= bis.get(Calendar.YEAR); jahr++) {
            Calendar neujahr = new GregorianCalendar(jahr, Calendar.JANUARY, 1);
            Calendar anfang = jahr == von.get(Calendar.YEAR) ? von : neujahr;
            Calendar ende = jahr == bis.get(Calendar.YEAR) ? bis : new GregorianCalendar(jahr + 1, Calendar.JANUARY, 1);
            jahre += (double) getZinstage(anfang, ende) / neujahr.getActualMaximum(Calendar.DAY_OF_YEAR);
        }
        return jahre;
    }

    private int tag(Calendar c) {
        // A day beyond the interest month, such as the 31st with 30-day months, counts as that
        // month's last day.
        return Math.min(c.get(Calendar.DAY_OF_MONTH), monatslaenge(c.get(Calendar.YEAR), c.get(Calendar.MONTH)));
    }

    private int monatslaenge(int jahr, int monat) {
        int laenge = monat == Calendar.FEBRUARY ? zinsmonatFeb : zinsmonat;
        if (laenge != -1) {
            return laenge;
        }
        return new GregorianCalendar(jahr, monat, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public String toString() {
        return name;
    }
}
